/*
 * Switch map with one case: MASK_CTA maps to 1, and every other CtaPosition ordinal stays 0.
 */
package app.ui;

public final class MaskCtaSwitchMap {
    public static final int[] $SwitchMap$app$ui$CtaPosition;

    static {
        int[] map = new int[CtaPosition.values().length];
        try {
            map[CtaPosition.MASK_CTA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CtaPosition = map;
    }
}
