/*
 * Singleton report context over plain BaseParams2 whose event name is always the fixed string
 * ProviderBindPerformanceEvent.
 */
package app.ui;

public final class ProviderBindPerformanceEventType
        extends ReportContext2<BaseParams2> {
    public static final ProviderBindPerformanceEventType INSTANCE =
            new ProviderBindPerformanceEventType();

    @Override
    public final String getEventName() {
        return "ProviderBindPerformanceEvent";
    }
}
