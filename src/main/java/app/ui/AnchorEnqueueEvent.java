package app.ui;

/** One anchor gift enqueued for the tray. */
public final class AnchorEnqueueEvent extends GiftDiagnosisEvent {
    /**
     * Fixed at 1, so each event adds one tray anchor response.
     */
    public final int count = 1;

    public AnchorEnqueueEvent() {
        super(GiftDiagnosisEventType.ANCHOR_ENQUEUE);
    }
}
