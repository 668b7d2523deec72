/*
 * Ordinal-indexed table for switching on EngineType5, in which every constant other than the two
 * listed stays 0. A NoSuchFieldError is swallowed, so a constant that is missing at runtime leaves
 * its slot at 0 instead of failing class initialization.
 */
package app.ui;

/**
 * Switch indices for the LYNX and ALPHA_PLAYER engine types.
 */
public final class EngineTypeMapping {
    public static final int[] $SwitchMap$app$ui$EngineType5;

    static {
        int[] ordinals = new int[EngineType5.values().length];
        try {
            ordinals[EngineType5.LYNX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[EngineType5.ALPHA_PLAYER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$EngineType5 = ordinals;
    }
}
