/*
 * Switch case numbers for CtaPosition: BOTTOM_CTA 1, MASK_CTA 2, VIDEO 3, SOURCE 4; any other
 * ordinal keeps 0.
 */
package app.ui;

public final class CtaPositionSwitchMap {
    public static final int[] $SwitchMap$app$ui$CtaPosition;

    static {
        int[] map = new int[CtaPosition.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            map[CtaPosition.BOTTOM_CTA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CtaPosition.MASK_CTA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CtaPosition.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CtaPosition.SOURCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CtaPosition = map;
    }
}
