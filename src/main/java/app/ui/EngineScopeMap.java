package app.ui;

// Ordinal lookup table used by switches over EngineType
public final class EngineScopeMap {
    /**
     * Only ALL maps to case 1; every other EngineType maps to 0.
     */
    public static final int[] $SwitchMap$app$ui$EngineType;

    static {
        int[] ordinals = new int[EngineType.values().length];
        try {
            ordinals[EngineType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EngineType = ordinals;
    }
}
