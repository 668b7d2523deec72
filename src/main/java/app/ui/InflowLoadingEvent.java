package app.ui;

/**
 * Event name is fixed; subclasses of the base add its fields.
 */
public final class InflowLoadingEvent extends InflowEventBase<InflowLoadingEvent> {
    public InflowLoadingEvent() {
        super("inflow_search_loading");
    }
}
