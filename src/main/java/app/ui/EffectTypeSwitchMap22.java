/*
 * Filled once at class load, this table holds 1 at GLOBAL_EFFECT's ordinal, 2 at SEGMENT_EFFECT's,
 * and 0 elsewhere. A NoSuchFieldError for either constant leaves that slot at 0.
 */
package app.ui;

/**
 * Maps EffectType ordinals to switch case indices.
 */
public final class EffectTypeSwitchMap22 {
    public static final int[] $SwitchMap$app$ui$EffectType;

    static {
        int[] is = new int[EffectType.values().length];
        try {
            is[EffectType.GLOBAL_EFFECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[EffectType.SEGMENT_EFFECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EffectType = is;
    }
}
