/*
 * Builds a table from each RecordStatus ordinal to a case number from 1 to 8, in order from
 * NOT_RECORDING to STOP_RECORD_SUCCESS; unlisted ordinals stay 0.
 */
package app.ui;

public final class RecordStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RecordStatus.values().length];
        // Each assignment has its own try. A constant missing at run time throws NoSuchFieldError,
        // which leaves only that slot at 0 instead of failing the whole table.
        try {
            iArr[RecordStatus.NOT_RECORDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RecordStatus.START_RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RecordStatus.RECORDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RecordStatus.RECORD_FIRST_FRAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RecordStatus.STOP_RECORD_UI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RecordStatus.STOP_RECORD_COLLECTING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RecordStatus.STOP_RECORD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RecordStatus.STOP_RECORD_SUCCESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
