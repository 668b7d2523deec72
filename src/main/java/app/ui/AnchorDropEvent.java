package app.ui;

/** Anchor gifts dropped from the tray. */
public final class AnchorDropEvent extends GiftDiagnosisEvent {
    /**
     * Summed and compared with setting.anchorTrayMsgDrop when the handler flushes.
     */
    public final int count;

    public AnchorDropEvent(int count) {
        super(GiftDiagnosisEventType.ANCHOR_DROP);
        this.count = count;
    }
}
