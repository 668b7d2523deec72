/*
 * Fills an ordinal-indexed table once, at class load, so a switch over AgeVerifyStage can look up
 * its case label by ordinal.
 */
package app.ui;

// Maps AgeVerifyStage ordinals to the case labels of an enum switch.
public final class AgeVerifyStageSwitchMapOne {
    public static final int[] $SwitchMap$app$ui$AgeVerifyStage;

    static {
        int[] map = new int[AgeVerifyStage.values().length];
        // Each constant is guarded on its own, so if one is absent at runtime its slot stays 0,
        // which matches no case label, and the others still get mapped.
        try {
            map[AgeVerifyStage.CAN_SUBMIT_AGE_VERIFY_STAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AgeVerifyStage.AGE_REVIEWING_STAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AgeVerifyStage.AGE_VERIFY_FAILED_STAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AgeVerifyStage = map;
    }
}
