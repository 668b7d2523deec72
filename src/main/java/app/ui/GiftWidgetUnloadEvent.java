package app.ui;

/** Boundary event: gift widget unloaded. Handlers receiving this flush their counters. */
public final class GiftWidgetUnloadEvent extends GiftDiagnosisEvent {
    /**
     * Handlers only test the event's type, so one shared instance serves every unload.
     */
    public static final GiftWidgetUnloadEvent INSTANCE = new GiftWidgetUnloadEvent();

    public GiftWidgetUnloadEvent() {
        super(GiftDiagnosisEventType.GIFT_WIDGET_UNLOAD);
    }
}
