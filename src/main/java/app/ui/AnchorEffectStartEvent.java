package app.ui;

/** An anchor effect started, with its duration. */
public final class AnchorEffectStartEvent extends GiftDiagnosisEvent {
    /**
     * Reported as 206 right away when it is above setting.anchorEffectDur.
     */
    public final long durationMs;

    public AnchorEffectStartEvent(long durationMs) {
        super(GiftDiagnosisEventType.ANCHOR_EFFECT_START);
        this.durationMs = durationMs;
    }
}
