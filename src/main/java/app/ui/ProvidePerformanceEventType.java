/*
 * Singleton report context over plain BaseParams2 whose event name is always the fixed string
 * ProvidePerformanceEvent.
 */
package app.ui;

public final class ProvidePerformanceEventType
        extends ReportContext2<BaseParams2> {
    public static final ProvidePerformanceEventType INSTANCE =
            new ProvidePerformanceEventType();

    @Override
    public final String getEventName() {
        return "ProvidePerformanceEvent";
    }
}
