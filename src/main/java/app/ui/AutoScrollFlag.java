/*
 * Reports auto-scroll as enabled only when config key search_auto_scroll equals 1; a missing key
 * defaults to 0, and any thrown error yields false.
 */
package app.ui;

public final class AutoScrollFlag implements AutoScrollFlagProvider {

    public static final AutoScrollFlag INSTANCE = new AutoScrollFlag();

    @Override
    public boolean isAutoScrollEnabled() {
        try {
            return ConfigManager.getInstance()
                    .getInt("search_auto_scroll", 0, false)
                    == 1;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
