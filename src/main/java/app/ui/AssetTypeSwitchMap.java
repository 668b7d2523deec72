/*
 * Holds three ordinal-indexed int tables, for AssetType, TemplateType and TemplateSourceType,
 * built once when the class initializes. Each table maps a listed constant's ordinal to a small
 * case number starting at 1, so a switch can index by ordinal instead of comparing constants.
 * Constants the table does not list keep the array default 0, which matches no case number. Each
 * write sits in its own try so that a constant absent from the enum at runtime, raising
 * NoSuchFieldError, leaves only that slot unset while the rest still fill.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.AssetType;

/* Ordinal lookup tables used by switches over these enums. */
public final class AssetTypeSwitchMap {
    /**
     * AssetType case numbers run 1 to 9 in listed order, CAPCUT_TEMPLATE as 1 up to
     * AUTO_PICK_TEMPLATE as 9; the array is sized to all AssetType constants, so every ordinal is
     * in range.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$effectmanager$effect$model$AssetType;
    /**
     * TemplateType numbering here is local to this table, UGC_TEMPLATE as 1 through
     * AUTO_PICK_TEMPLATE as 6, and differs from the numbers the same constants get in other
     * switch-map classes.
     */
    public static final int[] $SwitchMap$app$ui$TemplateType;
    /**
     * TemplateSourceType constants UGC through AIGT map to 1 through 6; any other constant reads
     * 0.
     */
    public static final int[] $SwitchMap$app$ui$TemplateSourceType;

    static {
        int[] assetTypes = new int[AssetType.values().length];
        try {
            assetTypes[AssetType.CAPCUT_TEMPLATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[AssetType.UGC_TEMPLATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[AssetType.AUTOCUT_AI_TEMPLATE_V2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[AssetType.PUGC_TEMPLATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[AssetType.IMAGE_TEXT_TEMPLATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[AssetType.AIGT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[AssetType.SOUND_SYNC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[AssetType.AI_ALIVE_TEMPLATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypes[AssetType.AUTO_PICK_TEMPLATE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Each field is assigned only after all of its slots are written, and class initialization
        // completes before another class can read it.
        $SwitchMap$com$ss$android$ugc$effectmanager$effect$model$AssetType = assetTypes;
        int[] templateTypes = new int[TemplateType.values().length];
        try {
            templateTypes[TemplateType.UGC_TEMPLATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.PUGC_TEMPLATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.AIGT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.CUT_SAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.AI_ALIVE_TEMPLATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.AUTO_PICK_TEMPLATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TemplateType = templateTypes;
        int[] sourceTypes = new int[TemplateSourceType.values().length];
        try {
            sourceTypes[TemplateSourceType.UGC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceTypes[TemplateSourceType.UGC_ALGO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceTypes[TemplateSourceType.UGC_LABEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sourceTypes[TemplateSourceType.PUGC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sourceTypes[TemplateSourceType.CAPCUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sourceTypes[TemplateSourceType.AIGT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TemplateSourceType = sourceTypes;
    }
}
