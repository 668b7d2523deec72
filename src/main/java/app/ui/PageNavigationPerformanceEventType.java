/*
 * Singleton report event type for PageNavigationPerfParams, identified by the name
 * "PageNavigationPerformanceEvent".
 */
package app.ui;

public final class PageNavigationPerformanceEventType extends ReportContext2<PageNavigationPerfParams> {
    public static final PageNavigationPerformanceEventType INSTANCE = new PageNavigationPerformanceEventType();

    @Override
    public final String getEventName() {
        return "PageNavigationPerformanceEvent";
    }
}
