/*
 * Holds the boolean setting danmaku_pause_invalidate_exp, fetched once when the class initializes.
 */
package app.ui;

public final class DanmakuPauseInvalidateFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "danmaku_pause_invalidate_exp", true, false);
}
