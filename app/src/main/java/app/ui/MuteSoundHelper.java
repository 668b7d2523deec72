/*
 * Reports whether muting sound with music is on: the av_mute_sound_with_music setting counts as on
 * when it reads 1 or 2.
 */
package app.ui;

public final class MuteSoundHelper {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isMuteSoundWithMusic() {
        return (SettingsManager2.getPrimaryProvider().getInt(
                31744, DEFAULT_FLAG, "av_mute_sound_with_music", true) == 1) ||
            (SettingsManager2.getPrimaryProvider().getInt(
                    31744, DEFAULT_FLAG, "av_mute_sound_with_music", true) == 2);
    }
}
