package app.ui;

/** The gift panel was opened. */
public final class PanelOpenEvent extends GiftDiagnosisEvent {
    /**
     * Each instance adds one open, the denominator of the 301 rate.
     */
    public PanelOpenEvent() {
        super(GiftDiagnosisEventType.PANEL_OPEN);
    }
}
