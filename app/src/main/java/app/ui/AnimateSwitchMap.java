/*
 * Builds a lookup table from each ViewEventType ordinal to a case number: V_VISIBLITY 1, V_ALPHA
 * 2, V_ANIMATE 3, and 0 for any other constant.
 */
package app.ui;

public final class AnimateSwitchMap {
    public static final int[] $SwitchMap$app$ui$ViewEventType;

    static {
        int[] iArr = new int[ViewEventType.values().length];
        // Each slot is filled in its own try, so a constant missing at run time leaves its slot at
        // 0 without failing the rest.
        try {
            iArr[ViewEventType.V_VISIBLITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ViewEventType.V_ALPHA.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[ViewEventType.V_ANIMATE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$app$ui$ViewEventType = iArr;
    }
}
