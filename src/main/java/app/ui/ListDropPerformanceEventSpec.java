/*
 * Singleton event spec binding ListDropPerformanceParams to the fixed event name
 * ListDropPerformanceEvent, returned by getEventName.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class ListDropPerformanceEventSpec extends BaseParamsEvent<ListDropPerformanceParams> {

    public static final ListDropPerformanceEventSpec INSTANCE = new ListDropPerformanceEventSpec();
    private static final String eventName = "ListDropPerformanceEvent";

    @Override
    @NotNull
    public String getEventName() { return eventName; }
}
