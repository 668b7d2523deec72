/*
 * Holds the boolean setting fbv_notice_enable, read once by the static initializer and fixed
 * thereafter.
 */
package app.ui;

public final class FbvNoticeEnableFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "fbv_notice_enable", true, false);
    }
}
