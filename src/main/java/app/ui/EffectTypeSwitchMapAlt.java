/*
 * Same ordinal table as EffectTypeSwitchMap: DRAFT_EFFECT maps to 1, MOBILE_EFFECT to 2, and every
 * other EffectSourceType constant stays 0.
 */
package app.ui;

public final class EffectTypeSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$EffectSourceType;

    static {
        int[] ordinals = new int[EffectSourceType.values().length];
        try {
            ordinals[EffectSourceType.DRAFT_EFFECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectSourceType.MOBILE_EFFECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EffectSourceType = ordinals;
    }
}
