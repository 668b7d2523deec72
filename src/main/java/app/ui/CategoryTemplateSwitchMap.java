/*
 * Builds two ordinal-indexed int tables at class initialization: one for AnchorSubType with UGC
 * through AIGT numbered 1 to 8, and one for TemplateType covering only UGC_TEMPLATE,
 * PUGC_TEMPLATE, CUT_SAME and AIGT as 1 to 4. A switch reads table[constant.ordinal()], and any
 * constant not listed reads 0, so it falls to the default branch. Each slot write is wrapped so a
 * NoSuchFieldError for one absent constant does not stop the rest.
 */
package app.ui;

/* Ordinal lookup tables used by switches over these enums. */
public final class CategoryTemplateSwitchMap {
    public static final int[] $SwitchMap$app$ui$AnchorSubType;
    public static final int[] $SwitchMap$app$ui$TemplateType;

    static {
        int[] subTypes = new int[AnchorSubType.values().length];
        try {
            subTypes[AnchorSubType.UGC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            subTypes[AnchorSubType.UGC_ALGO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            subTypes[AnchorSubType.UGC_LABEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            subTypes[AnchorSubType.PUGC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            subTypes[AnchorSubType.AUTOCUT_ALGO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            subTypes[AnchorSubType.MV_INHOUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            subTypes[AnchorSubType.CAPCUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            subTypes[AnchorSubType.AIGT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AnchorSubType = subTypes;
        // Only four template kinds get case numbers here; MV_TEMPLATE, ALGORITHM_TEMPLATE and any
        // other kind stay 0.
        int[] templateTypes = new int[TemplateType.values().length];
        try {
            templateTypes[TemplateType.UGC_TEMPLATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.PUGC_TEMPLATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.CUT_SAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypes[TemplateType.AIGT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TemplateType = templateTypes;
    }
}
