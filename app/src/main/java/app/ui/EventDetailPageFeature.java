package app.ui;

/**
 * Reads the int setting "show_event_detail_page" (default 0); enabled only when it is 1.
 */
public final class EventDetailPageFeature {

    public static boolean isEnabled() {
        SettingsManager2 audience = SettingsManager2.getPrimaryProvider();
        // Only exactly 1 enables. Values such as 0, 2 or -1 all give false.
        return audience.getInt(31744, 0, "show_event_detail_page", true) == 1;
    }
}
