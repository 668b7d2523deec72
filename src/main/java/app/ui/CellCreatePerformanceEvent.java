/*
 * Singleton event descriptor whose name identifies cell create performance events carrying
 * StringLongEvent params.
 */
package app.ui;

public final class CellCreatePerformanceEvent extends ParamsEventBase<StringLongEvent> {
    public static final CellCreatePerformanceEvent INSTANCE = new CellCreatePerformanceEvent();

    @Override
    public String getEventName() {
        return "CellCreatePerformanceEvent";
    }
}
