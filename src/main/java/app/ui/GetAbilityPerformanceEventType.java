/*
 * Singleton report context for GetAbilityPerformanceTrackParams, which DeferredTrackEventTask
 * builds. Its event name is always GetAbilityPerformanceTrackEvent.
 */
package app.ui;

public final class GetAbilityPerformanceEventType
        extends ReportContext2<GetAbilityPerformanceTrackParams> {
    public static final GetAbilityPerformanceEventType INSTANCE =
            new GetAbilityPerformanceEventType();

    @Override
    public final String getEventName() {
        return "GetAbilityPerformanceTrackEvent";
    }
}
