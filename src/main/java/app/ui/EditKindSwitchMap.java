/*
 * Builds two ordinal-indexed int tables at class initialization, one for TemplateType and one for
 * EffectTemplateType, giving each listed constant a case number from 1 in listed order. A switch
 * looks up table[constant.ordinal()], and constants left out read 0, matching no case. Every write
 * sits in its own try, so a NoSuchFieldError from one absent constant skips only that slot.
 */
package app.ui;

/* Ordinal lookup tables used by switches over these enums. */
public final class EditKindSwitchMap {
    public static final int[] $SwitchMap$app$ui$TemplateType;
    public static final int[] $SwitchMap$app$ui$EffectTemplateType;

    static {
        // Ten template kinds are listed, from MV_TEMPLATE as 1 to AUTO_PICK_TEMPLATE as 10; these
        // numbers differ from what other tables assign to the same constants, so each table is
        // only valid for the switch that uses it.
        int[] templateTypes = new int[TemplateType.values().length];
        try {
            templateTypes[TemplateType.MV_TEMPLATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.CUT_SAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.PUGC_TEMPLATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.UGC_TEMPLATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.PHOTO_MODE_TEMPLATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.ALGORITHM_TEMPLATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.DESIGNER_FIXED_TEMPLATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.AIGT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.AI_ALIVE_TEMPLATE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.AUTO_PICK_TEMPLATE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TemplateType = templateTypes;
        // Four effect template kinds are numbered, from SOUND_SYNC_TEMPLATE as 1 to
        // SLIDESHOW_TEMPLATE as 4.
        int[] effectTemplateTypes = new int[EffectTemplateType.values().length];
        try {
            effectTemplateTypes[EffectTemplateType.SOUND_SYNC_TEMPLATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            effectTemplateTypes[EffectTemplateType.EFFECT_TEMPLATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            effectTemplateTypes[EffectTemplateType.EFFECT_MUSIC_TEMPLATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            effectTemplateTypes[EffectTemplateType.SLIDESHOW_TEMPLATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EffectTemplateType = effectTemplateTypes;
    }
}
