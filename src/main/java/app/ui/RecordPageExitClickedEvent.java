/*
 * Camera event of type RECORD_PAGE_EXIT_CLICKED with no payload, shared through the INSTANCE
 * singleton.
 */
package app.ui;

public final class RecordPageExitClickedEvent extends CameraEvent {

    public static final RecordPageExitClickedEvent INSTANCE = new RecordPageExitClickedEvent();

    public RecordPageExitClickedEvent() {
        super(CameraEventType.RECORD_PAGE_EXIT_CLICKED);
    }
}
