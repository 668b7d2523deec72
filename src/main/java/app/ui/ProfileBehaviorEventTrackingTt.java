/*
 * Captures profile_behavior_event_tracking_tt from getBooleanValue once, in a static final boolean
 * never refreshed after class load.
 */
package app.ui;

public final class ProfileBehaviorEventTrackingTt {
    public static final boolean profileBehaviorEventTrackingTt;

    static {
        profileBehaviorEventTrackingTt =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "profile_behavior_event_tracking_tt", true, false);
    }
}
