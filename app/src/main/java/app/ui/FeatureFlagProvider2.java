/*
 * Answers feature checks by asking EventTracker43.isEventAllowed. The float argument is ignored in
 * both methods. Create-time tracking is checked under one fixed event name.
 */
package app.ui;

public final class FeatureFlagProvider2 implements FeatureFlagSource2 {
    @Override
    public final boolean isFeatureEnabled(float f, String name) {
        return EventTracker43.isEventAllowed(name);
    }

    @Override
    public final boolean isCreateTimeTracked(float f) {
        return EventTracker43.isEventAllowed("gift_view_holder_create_time");
    }
}
