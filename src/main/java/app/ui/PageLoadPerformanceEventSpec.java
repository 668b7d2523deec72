/*
 * Singleton event spec binding PageLoadTimeEvent to the fixed event name PageLoadPerformanceEvent.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class PageLoadPerformanceEventSpec extends ParamsEventBase<PageLoadTimeEvent> {

    public static final PageLoadPerformanceEventSpec INSTANCE = new PageLoadPerformanceEventSpec();
    private static final String eventName = "PageLoadPerformanceEvent";

    @Override
    @NotNull
    public String getEventName() { return eventName; }

}
