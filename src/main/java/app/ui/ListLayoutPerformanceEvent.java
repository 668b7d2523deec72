/*
 * Singleton event descriptor whose name identifies list layout performance events carrying
 * ListLayoutPerformanceParams.
 */
package app.ui;

public final class ListLayoutPerformanceEvent extends ParamsEventBase<ListLayoutPerformanceParams> {
    public static final ListLayoutPerformanceEvent INSTANCE = new ListLayoutPerformanceEvent();

    @Override
    public String getEventName() {
        return "ListLayoutPerformanceEvent";
    }
}
