/*
 * Builds a lookup from HistoryRecordStatus ordinal to case numbers: SUCCESS 1, NO_RECORD 2,
 * NO_NETWORK 3, ERROR 4, and any other constant 0.
 */
package app.ui;

public final class ResultStatusMapping {
    // Maps HistoryRecordStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$HistoryRecordStatus;

    static {
        int[] ordinals = new int[HistoryRecordStatus.values().length];
        try {
            // A NoSuchFieldError for one constant is swallowed, so the rest of the table still
            // fills.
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
