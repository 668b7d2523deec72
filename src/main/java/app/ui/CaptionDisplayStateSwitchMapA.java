/*
 * At class load, builds a table from each CaptionDisplayState ordinal to a case number: HIDDEN
 * gives 1 and EXPANDED gives 2.
 */
package app.ui;

public final class CaptionDisplayStateSwitchMapA {
    // Maps CaptionDisplayState ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$CaptionDisplayState;

    static {
        int[] ordinals = new int[CaptionDisplayState.values().length];
        // A constant missing at run time is caught, leaving its slot at 0 like every unlisted
        // constant.
        try {
            ordinals[CaptionDisplayState.HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CaptionDisplayState.EXPANDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CaptionDisplayState = ordinals;
    }
}
