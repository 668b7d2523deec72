package app.ui;

/** One anchor big gift enqueued for effect playback. */
public final class AnchorBigGiftEnqueueEvent extends GiftDiagnosisEvent {
    /**
     * Fixed at 1, so each event adds one anchor enqueue.
     */
    public final int count = 1;

    public AnchorBigGiftEnqueueEvent() {
        super(GiftDiagnosisEventType.ANCHOR_BIG_GIFT_ENQUEUE);
    }
}
