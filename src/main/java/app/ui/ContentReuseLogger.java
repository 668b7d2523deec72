/*
 * Sends a click_reuse_content_settings event; enter_from is "nuj" when the flag is true, otherwise
 * "privacy_settings".
 */
package app.ui;

public final class ContentReuseLogger {
    public static final int DEFAULT_VALUE = 0;

    public static void logContentReuseClick(boolean z) {
        PaasEventTrackProxy.INSTANCE.onEventV3("click_reuse_content_settings", new EventParams21().putString("enter_from", z ? "nuj" : "privacy_settings").map);
    }
}
