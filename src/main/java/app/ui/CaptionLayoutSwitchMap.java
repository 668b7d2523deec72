/*
 * Builds two ordinal tables at class load, one for CaptionLayoutMode and one for
 * CaptionDisplayState, so a switch can turn a constant into a dense case number. The modes map
 * LANDSCAPE 1, PORTRAIT_NON_FC2 2, PORTRAIT_FC2 3, PORTRAIT_CENTER_ALIGN 4 and
 * PORTRAIT_CENTER_ALIGN_NATIVE_LAYOUT 5. The states map HIDDEN 1 and EXPANDED 2.
 */
package app.ui;

public final class CaptionLayoutSwitchMap {
    // Maps enum ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$CaptionLayoutMode;
    public static final int[] $SwitchMap$app$ui$CaptionDisplayState;

    static {
        int[] modeOrdinals = new int[CaptionLayoutMode.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves its slot at 0
        // without stopping the rest. Unlisted constants also read 0.
        try {
            modeOrdinals[CaptionLayoutMode.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[CaptionLayoutMode.PORTRAIT_NON_FC2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[CaptionLayoutMode.PORTRAIT_FC2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[CaptionLayoutMode.PORTRAIT_CENTER_ALIGN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[CaptionLayoutMode.PORTRAIT_CENTER_ALIGN_NATIVE_LAYOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CaptionLayoutMode = modeOrdinals;
        int[] stateOrdinals = new int[CaptionDisplayState.values().length];
        try {
            stateOrdinals[CaptionDisplayState.HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[CaptionDisplayState.EXPANDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CaptionDisplayState = stateOrdinals;
    }
}
