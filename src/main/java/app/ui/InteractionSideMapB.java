/*
 * Table for switching on InteractionSide, indexed by ordinal. TOP maps to 1, BOTTOM to 2, LEFT to
 * 3, RIGHT to 4, and unlisted constants stay 0.
 */
package app.ui;

public final class InteractionSideMapB {
    public static final int[] $SwitchMap$app$ui$InteractionSide;

    static {
        int[] var0 = new int[InteractionSide.values().length];
        // Each entry is guarded separately, so one missing constant does not stop the others from
        // being filled.
        try {
            var0[InteractionSide.INTERACTION_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            var0[InteractionSide.INTERACTION_BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            var0[InteractionSide.INTERACTION_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            var0[InteractionSide.INTERACTION_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InteractionSide = var0;
    }
}
