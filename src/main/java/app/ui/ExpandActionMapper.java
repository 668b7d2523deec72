/*
 * Holds a static int array, indexed by ExpandAction ordinal, that gives CLICK_EXPAND 1,
 * TOGGLE_ENABLE 2 and every other constant 0.
 */
package app.ui;

// Ordinal lookup table for switches over ExpandAction.
public final class ExpandActionMapper {
    public static final int[] $SwitchMap$app$ui$ExpandAction;

    static {
        int[] ordinals = new int[ExpandAction.values().length];
        // If a constant is missing at run time, NoSuchFieldError leaves its slot at 0 instead of
        // failing class setup.
        try {
            ordinals[ExpandAction.CLICK_EXPAND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ExpandAction.TOGGLE_ENABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ExpandAction = ordinals;
    }
}
