/*
 * Maps EngineType ordinals to case numbers: WEB to 1, LYNX to 2, all others 0. A missing constant
 * is skipped.
 */
package app.ui;

// Ordinal lookup table used by switches over EngineType
public final class EngineTypeMap {
    public static final int[] $SwitchMap$app$ui$EngineType;

    static {
        int[] ordinals = new int[EngineType.values().length];
        try {
            ordinals[EngineType.WEB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EngineType.LYNX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EngineType = ordinals;
    }
}
