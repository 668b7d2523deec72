/*
 * Builds two ordinal lookup tables in one static block, one for ViewEventType and one for
 * ViewFlagType; each maps its listed constants to case numbers starting at 1 and leaves unlisted
 * ones at 0.
 */
package app.ui;

public final class PropertySwitchMap {
    public static final int[] $SwitchMap$app$ui$ViewEventType;
    public static final int[] $SwitchMap$app$ui$ViewFlagType;

    static {
        // ViewEventType here maps V_ALL 1, V_VISIBLITY 2, V_ALPHA 3, V_ANIMATE 4, UNKNOW 5; this
        // numbering differs from AnimateSwitchMap, so the two tables are not interchangeable.
        int[] iArr = new int[ViewEventType.values().length];
        try {
            iArr[ViewEventType.V_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ViewEventType.V_VISIBLITY.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[ViewEventType.V_ALPHA.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[ViewEventType.V_ANIMATE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[ViewEventType.UNKNOW.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$app$ui$ViewEventType = iArr;
        // ViewFlagType maps V to 1 and N to 2.
        int[] iArr2 = new int[ViewFlagType.values().length];
        try {
            iArr2[ViewFlagType.V.ordinal()] = 1;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr2[ViewFlagType.N.ordinal()] = 2;
        } catch (NoSuchFieldError e7) {
        }
        $SwitchMap$app$ui$ViewFlagType = iArr2;
    }
}
