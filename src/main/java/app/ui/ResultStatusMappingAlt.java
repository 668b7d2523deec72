/*
 * Holds a second, separately initialised table mapping HistoryRecordStatus ordinals to 1 through 4
 * for SUCCESS, NO_RECORD, NO_NETWORK and ERROR, with 0 elsewhere.
 */
package app.ui;

public final class ResultStatusMappingAlt {
    // Maps HistoryRecordStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$HistoryRecordStatus;

    static {
        // Sized from values(), so every ordinal indexes into the table, even for constants given
        // no case.
        int[] ordinals = new int[HistoryRecordStatus.values().length];
        try {
            ordinals[HistoryRecordStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HistoryRecordStatus.NO_RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HistoryRecordStatus.NO_NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HistoryRecordStatus.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$HistoryRecordStatus = ordinals;
    }
}
