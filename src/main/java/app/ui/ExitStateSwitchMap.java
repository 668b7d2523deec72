/*
 * Maps each ExitState ordinal to a switch case: NEED_EXIT_IMMERSIVE_FEED to 1, EXIT_HANDLED to 2,
 * and any other constant to 0.
 */
package app.ui;

public final class ExitStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$ExitState;

    static {
        int[] ordinals = new int[ExitState.values().length];
        try {
            ordinals[ExitState.NEED_EXIT_IMMERSIVE_FEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ExitState.EXIT_HANDLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ExitState = ordinals;
    }
}
