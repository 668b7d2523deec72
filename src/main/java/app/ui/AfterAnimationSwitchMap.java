/*
 * Builds a lookup table in which SHOW_AFTER_ANIMATION yields 1, HIDE_AFTER_ANIMATION yields 2, and
 * every other VisibilityTiming constant yields 0.
 */
package app.ui;

public final class AfterAnimationSwitchMap {
    // Maps VisibilityTiming ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$VisibilityTiming;

    static {
        int[] map = new int[VisibilityTiming.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot
        // keeps its default 0.
        try {
            map[VisibilityTiming.SHOW_AFTER_ANIMATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[VisibilityTiming.HIDE_AFTER_ANIMATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$VisibilityTiming = map;
    }
}
