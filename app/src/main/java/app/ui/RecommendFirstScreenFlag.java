/*
 * Reads an integer setting once when the class loads and treats the feature as enabled when that
 * value is 1 or 2.
 */
package app.ui;

public final class RecommendFirstScreenFlag {
    public static final int mode;
    public static final RecommendFirstScreenFlag INSTANCE = new RecommendFirstScreenFlag();

    static {
        mode = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_lynx_recommend_first_screen", true);
    }

    public static boolean isEnabled() {
        // Any other value, including the default 0, means disabled.
        return mode == 1 || mode == 2;
    }
}
