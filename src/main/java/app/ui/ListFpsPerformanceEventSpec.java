/*
 * Singleton event spec binding PowerListFpsEvent parameters to the fixed name
 * ListFpsPerformanceEvent.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class ListFpsPerformanceEventSpec extends BaseParamsEvent<PowerListFpsEvent> {

    public static final ListFpsPerformanceEventSpec INSTANCE = new ListFpsPerformanceEventSpec();
    private static final String eventName = "ListFpsPerformanceEvent";

    @Override
    @NotNull
    public String getEventName() { return eventName; }

}
