/*
 * Ordinal-indexed table where only LYNX maps to 1 and every other EngineType5 constant stays 0.
 */
package app.ui;

/**
 * Switch index for the LYNX engine type.
 */
public final class LynxEngineTypeMapping {
    public static final int[] $SwitchMap$app$ui$EngineType5;

    static {
        int[] ordinals = new int[EngineType5.values().length];
        try {
            ordinals[EngineType5.LYNX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$EngineType5 = ordinals;
    }
}
