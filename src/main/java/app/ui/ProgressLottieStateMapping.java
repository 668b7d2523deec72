/*
 * Holds two tables: PROGRESS_BAR and LOTTIE_ANIMATION as 1 and 2, and ToggleState ON, OFF, FAIL
 * and PROGRESS as 1 to 4; unlisted constants read 0.
 */
package app.ui;

// Ordinal-to-case lookup tables for switches over the enums.
public final class ProgressLottieStateMapping {
    public static final int[] $SwitchMap$app$ui$LoadingIndicatorType;
    public static final int[] $SwitchMap$app$ui$ToggleState;

    static {
        int[] indicatorMapping = new int[LoadingIndicatorType.values().length];
        try {
            // Each write is guarded so a constant missing at run time only leaves its slot 0.
            indicatorMapping[LoadingIndicatorType.PROGRESS_BAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indicatorMapping[LoadingIndicatorType.LOTTIE_ANIMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadingIndicatorType = indicatorMapping;
        int[] stateMapping = new int[ToggleState.values().length];
        try {
            stateMapping[ToggleState.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[ToggleState.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Here FAIL is 3 and PROGRESS is 4, the reverse of OnOffProgressFailMapping, so each
            // table fits only its own switch.
            stateMapping[ToggleState.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[ToggleState.PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ToggleState = stateMapping;
    }
}
