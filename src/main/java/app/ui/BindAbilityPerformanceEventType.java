/*
 * Singleton report context for BindAbilityPerformanceTrackParams. DeferredScopeEventTask builds
 * those params, and this type reports them as BindAbilityPerformanceTrackEvent.
 */
package app.ui;

public final class BindAbilityPerformanceEventType
        extends ReportContext2<BindAbilityPerformanceTrackParams> {
    public static final BindAbilityPerformanceEventType INSTANCE =
            new BindAbilityPerformanceEventType();

    @Override
    public final String getEventName() {
        return "BindAbilityPerformanceTrackEvent";
    }
}
