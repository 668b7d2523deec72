package app.ui;

// Maps EffectType ordinals to the case numbers used by switch statements.
public final class EffectTypeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$EffectType;

    static {
        int[] is = new int[EffectType.values().length];
        // A constant missing at runtime is skipped, leaving its slot 0 instead of failing class
        // initialization.
        try {
            is[EffectType.GONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[EffectType.EFFECT_CREATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EffectType = is;
    }
}
