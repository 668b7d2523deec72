/*
 * Table for switching on InteractionSide, indexed by ordinal. LEFT maps to 1, RIGHT to 2, BOTTOM
 * to 3, and any other constant stays 0.
 */
package app.ui;

public final class InteractionSideMapA {
    public static final int[] $SwitchMap$app$ui$InteractionSide;

    static {
        int[] var0 = new int[InteractionSide.values().length];
        // NoSuchFieldError is ignored, so a constant missing at runtime just leaves its slot 0.
        try {
            var0[InteractionSide.INTERACTION_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            var0[InteractionSide.INTERACTION_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            var0[InteractionSide.INTERACTION_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InteractionSide = var0;
    }
}
