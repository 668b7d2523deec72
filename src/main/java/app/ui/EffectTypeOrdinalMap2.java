/*
 * Builds a table from EffectType ordinal to a fixed case number, from 1 for BRIGHTNESS through 13
 * for AUTO_ADJUST. Constants not listed here keep the default value 0.
 */
package app.ui;

public final class EffectTypeOrdinalMap2 {
    /**
     * Indexed by EffectType.ordinal(). Its length equals the number of constants, so every ordinal
     * is in range.
     */
    public static final int[] $SwitchMap$app$ui$EffectType;

    static {
        int[] ordinals = new int[EffectType.values().length];
        // Each entry is guarded by NoSuchFieldError. If a constant is missing from the EffectType
        // loaded at runtime, only that entry is skipped and class initialization still completes.
        try {
            ordinals[EffectType.BRIGHTNESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.CONTRAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.SATURATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.LIGHT_SENSATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.SHARPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.HSL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.SHADOW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.TEMPERATURE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.TONE_TEMPERA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.FADE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.VIGNETTING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.PARTICLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectType.AUTO_ADJUST.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EffectType = ordinals;
    }

}
