package app.ui;

/** Boundary event: gift widget loaded. Handlers receiving this flush their counters. */
public final class GiftWidgetLoadedEvent extends GiftDiagnosisEvent {
    /**
     * Handlers only test the event's type, so one shared instance serves every load.
     */
    public static final GiftWidgetLoadedEvent INSTANCE = new GiftWidgetLoadedEvent();

    public GiftWidgetLoadedEvent() {
        super(GiftDiagnosisEventType.GIFT_WIDGET_LOADED);
    }
}
