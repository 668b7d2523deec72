/*
 * Maps the RenderMode ordinals of LIGHTNESS and RENDER_VIEW to switch case numbers 1 and 2. Other
 * constants stay 0, and a constant missing at run time is skipped.
 */
package app.ui;

public final class RenderModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$RenderMode;

    static {
        int[] iArr = new int[RenderMode.values().length];
        try {
            iArr[RenderMode.LIGHTNESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RenderMode.RENDER_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RenderMode = iArr;
    }
}
