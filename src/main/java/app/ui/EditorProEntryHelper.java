/*
 * Decides from a stored preference, a remote test-mode setting and the entry intent whether the
 * editor entry animation is skipped.
 */
package app.ui;

public final class EditorProEntryHelper {
    /**
     * 返回是否需要跳过EP进入动画
     */
    public static boolean shouldSkipEntryAnimation(final EditorEnterParams params) {
        EditorProPrefs prefs = EditorProPrefs.INSTANCE;
        boolean shouldShowTransitionAnim = prefs.getBoolean("func_bar_transition_anim_show", false);

        boolean isDebugTestMode = SettingsManager2.getPrimaryProvider()
                .getBooleanValue(31744, "editor_pro_test_mode_for_enter_ep_experience", true, false);

        // Skips when test mode is on or the transition flag is unset, unless the editor was opened
        // for OPEN_MUSIC_FROM_EDITOR. Null params also skip.
        if (isDebugTestMode || !shouldShowTransitionAnim) {
            if (params != null) {
                InitIntent initIntent = params.getInitIntent();
                return initIntent != InitIntent.OPEN_MUSIC_FROM_EDITOR;
            }
            return true;
        }
        return false;
    }
}
