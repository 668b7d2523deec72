/*
 * Builds one int table at class initialization, indexed by AnchorSubType ordinal, that gives UGC
 * through AIGT the case numbers 1 to 8 in listed order. Unlisted constants keep 0, and a constant
 * missing at runtime is skipped through the caught NoSuchFieldError so the remaining slots still
 * fill.
 */
package app.ui;

/* Ordinal lookup table used by switches over AnchorSubType. */
public final class CategorySwitchMap {
    public static final int[] $SwitchMap$app$ui$AnchorSubType;

    static {
        // Sized to the full AnchorSubType constant count, so every ordinal is a valid index.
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
    }
}
