package app.ui;

/**
 * Read once at class initialization; stays 0 if the read throws an Exception.
 */
public final class FeedPrerenderDegradeModeFlag {
    public static final int value;

    static {
        int current = 0;
        try {
            current = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_prerender_degrade_mode", true);
        } catch (Exception ex) {
            // keep the default when the setting can't be read
        }
        value = current;
    }
}
