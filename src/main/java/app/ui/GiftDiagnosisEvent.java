package app.ui;

/**
 * Base class for every gift self-diagnosis event placed on the
 * {@link GiftMessageNotifier} queue.
 */
public abstract class GiftDiagnosisEvent {
    /** The type is accepted but not stored. */
    public GiftDiagnosisEvent(GiftDiagnosisEventType type) { }
}
