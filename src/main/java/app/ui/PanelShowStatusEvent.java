package app.ui;

/** Gift panel show result; status 1 or 4 counts as success. */
public final class PanelShowStatusEvent extends GiftDiagnosisEvent {
    /**
     * Any value other than 1 or 4 still counts toward the 302 show total.
     */
    public final int status;

    public PanelShowStatusEvent(int status) {
        super(GiftDiagnosisEventType.PANEL_SHOW_STATUS);
        this.status = status;
    }
}
