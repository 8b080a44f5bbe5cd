package com.example.carson_ho.webview_demo.utils;

/**
 * The values spliced into the privacy policy that Yssm shows.
 */
public class Constants {
    /**
     * AppTest checks that the shown policy text contains each of these values verbatim.
     */
    public static final String Company = "示例科技有限公司";
    public static final String Email = "privacy@example.com";
    public static final String Date = "2026年8月1日";
}
