package app.ui;

/** Panel data shown, with the time it took. */
public final class PanelDataShowEvent extends GiftDiagnosisEvent {
    /**
     * Reported as 303 right away when it is above setting.panelOpenDur.
     */
    public final long durationMs;

    public PanelDataShowEvent(long durationMs) {
        super(GiftDiagnosisEventType.PANEL_DATA_SHOW);
        this.durationMs = durationMs;
    }
}
