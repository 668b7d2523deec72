package app.ui;

/** An anchor gift effect reported its play status. */
public final class AnchorEffectPlayStatusEvent extends GiftDiagnosisEvent {
    /**
     * Each instance adds one anchor play; no status value is stored.
     */
    public AnchorEffectPlayStatusEvent() {
        super(GiftDiagnosisEventType.ANCHOR_EFFECT_PLAY_STATUS);
    }
}
