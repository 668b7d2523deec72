/*
 * Collapses each RecordStatus into a coarser RecordState. The start, recording and first-frame
 * states map to RECORDING, and all four stop states map to PROCESSING.
 */
package app.ui;

public final class RecordStateMapper {
    public static final RecordState mapToPhase(RecordStatus status) {
        switch (status) {
            case NOT_RECORDING:
                return RecordState.NOT_RECORDING;

            case START_RECORD:
            case RECORDING:
            case RECORD_FIRST_FRAME:
                return RecordState.RECORDING;

            case STOP_RECORD_UI:
            case STOP_RECORD_COLLECTING:
            case STOP_RECORD:
            case STOP_RECORD_SUCCESS:
                return RecordState.PROCESSING;

            // Any RecordStatus not listed above throws NoWhenBranchException.
            default:
                throw new NoWhenBranchException();
        }
    }
}
