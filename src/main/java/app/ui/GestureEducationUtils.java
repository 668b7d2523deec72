/*
 * Gating checks for two gesture-education prompts, both backed by the shared preferences held by
 * GestureCountdownState.
 */
package app.ui;

public final class GestureEducationUtils {
    public static boolean shouldShowTapGestureTip() {
        // The tap tip shows while the experiment is on and the shown flag is unset; a missing key
        // counts as not yet shown.
        return ExperimentHelper.isEnabled() && !GestureCountdownState.sharedPrefs.getValue().getBoolean("tap_gesture_tip_shown", false);
    }

    public static boolean shouldShowAvatarGestureEducation() {
        // Avatar education repeats until its stored count, defaulting to 0, reaches the configured
        // limit; with a limit of 3, counts 0 to 2 pass.
        return MusicCoverConfig.isEnabled() && GestureCountdownState.sharedPrefs.getValue().getInt("music_detail_avatar_gesture_education_shown", 0)
                < ((Number) MusicDetailConfig.avatarGestureLimit.getValue()).intValue();
    }
}
