package app.ui;

/** Anchor gifts shown in the tray, with the show duration. */
public final class AnchorTrayShowEvent extends GiftDiagnosisEvent {
    /**
     * Added to the tray's anchor shows; durationMs is checked against anchorTrayShowDur.
     */
    public final int count;
    public final long durationMs;

    public AnchorTrayShowEvent(int count, long durationMs) {
        super(GiftDiagnosisEventType.ANCHOR_SHOW_SUCCESS);
        this.count = count;
        this.durationMs = durationMs;
    }
}
