/*
 * True for any nonzero effect_video_cover_rotate int, including 2 or negatives; only 0 gives
 * false.
 */
package app.ui;

public final class EffectVideoCoverRotateFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "effect_video_cover_rotate", true) != 0;
    }
}
