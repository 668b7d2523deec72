/*
 * Lookup table giving each PaidMaskState ordinal a fixed case number: MASK 1, PAID_MASK 2, NORMAL
 * 3, PREVIEW 4, so a switch over the mask state is unaffected by the enum's declaration order.
 * Each entry sits in its own try, so a constant absent at runtime skips only that entry.
 */
package app.ui;

public final class PreviewModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PaidMaskState;

    static {
        int[] is = new int[PaidMaskState.values().length];
        try {
            is[PaidMaskState.MASK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaidMaskState.PAID_MASK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaidMaskState.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaidMaskState.PREVIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PaidMaskState = is;
    }
}
