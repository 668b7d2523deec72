package app.ui;

/**
 * value is always 0; the fix_open_mute_video_sound lookup runs at initialization, but its result
 * is not stored.
 */
public final class FixOpenMuteVideoSound {
    public final static int value;

    static {
        value = 0;
        SettingsManager2.getPrimaryProvider().getBool(31744, "fix_open_mute_video_sound", true, false);
    }
}
