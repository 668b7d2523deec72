/*
 * Maps each AnimationPhase ordinal to a switch case number, ENTER to 1 and EXIT to 2; any other
 * phase, or one whose lookup throws NoSuchFieldError, stays 0.
 */
package app.ui;

public final class AnimationTypeMap {
    public static final int[] $SwitchMap$app$ui$AnimationPhase;

    static {
        int[] ordinals = new int[AnimationPhase.values().length];
        try {
            ordinals[AnimationPhase.ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AnimationPhase.EXIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AnimationPhase = ordinals;
    }
}
