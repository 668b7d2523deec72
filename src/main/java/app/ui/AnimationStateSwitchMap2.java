/*
 * Holds two ordinal-to-case tables. For Strength, only STRONG maps to 1. For AnimationAction,
 * START, PAUSE, RESUME and END map to 1 through 4. Every other constant reads 0.
 */
package app.ui;

public final class AnimationStateSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$Strength;
    public static final int[] $SwitchMap$app$ui$AnimationAction;

    static {
        int[] iArr = new int[Strength.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError skips only that slot and
        // leaves it at 0.
        try {
            iArr[Strength.STRONG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$Strength = iArr;
        int[] iArr2 = new int[AnimationAction.values().length];
        try {
            iArr2[AnimationAction.START_ANIMATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[AnimationAction.PAUSE_ANIMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[AnimationAction.RESUME_ANIMATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[AnimationAction.END_ANIMATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AnimationAction = iArr2;
    }
}
