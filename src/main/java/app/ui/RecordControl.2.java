/*
 * Exposes the current record status, a flow of statuses, and a reset.
 */
package app.ui;

public interface RecordControl extends ComponentMarker {
    RecordStatus getRecordState();

    ListFlow<RecordStatus> getRecordStates();

    void reset();
}
