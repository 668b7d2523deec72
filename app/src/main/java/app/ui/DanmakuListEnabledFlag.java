/*
 * True only when the integer setting enable_danmaku_list reads exactly 1, so 0 or 2 both give
 * false.
 */
package app.ui;

public final class DanmakuListEnabledFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_danmaku_list", true) == 1;
}
