/*
 * Holds the integer setting danmaku_cold_boot_opti, fetched once by the field initializer and
 * constant afterward.
 */
package app.ui;

public final class DanmakuColdBootOptiFlag {
    public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "danmaku_cold_boot_opti", true);
}
