/*
 * Builds a lookup table from each PanelType10 ordinal to a case number: LANDSCAPE_CAPTIONS 1,
 * CAPTIONS 2, TRANSLATION 3, PHOTO_MODE 4, DIRECT_MESSAGE 5, and 0 for any other constant. The
 * numbering follows the order of the cases in CaptionFragmentFactory.createFragment.
 */
package app.ui;

public final class PanelTypeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$PanelType10;

    static {
        int[] iArr = new int[PanelType10.values().length];
        // Each slot is filled in its own try so a constant missing at run time leaves that slot at
        // 0 without losing the others.
        try {
            iArr[PanelType10.LANDSCAPE_CAPTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PanelType10.CAPTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[PanelType10.TRANSLATION.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[PanelType10.PHOTO_MODE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[PanelType10.DIRECT_MESSAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$app$ui$PanelType10 = iArr;
    }
}
