/*
 * True when the integer explore_animation_fix is 0, including the unset default; any other value
 * returns false.
 */
package app.ui;

public final class ExploreAnimationFix {
    public static boolean isExploreAnimationFixDisabled() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "explore_animation_fix", true) == 0;
    }
}
