/*
 * Maps each RenderType ordinal to a switch case number. The two constants assigned in the static
 * block get 1 and 2, and every other slot stays 0. A NoSuchFieldError on either constant leaves
 * its slot 0.
 */
package app.ui;

public final class RenderTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$RenderType;

    static {
        int[] ordinals = new int[RenderType.values().length];
        try {
            ordinals[RenderType.LYNX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RenderType.SDUI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RenderType = ordinals;
    }
}
