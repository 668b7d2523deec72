/*
 * Singleton event descriptor whose name identifies cell bind performance events carrying
 * StringTimestampEvent params.
 */
package app.ui;

public final class CellBindPerformanceEvent extends ParamsEventBase<StringTimestampEvent> {
    public static final CellBindPerformanceEvent INSTANCE = new CellBindPerformanceEvent();

    @Override
    public String getEventName() {
        return "CellBindPerformanceEvent";
    }
}
