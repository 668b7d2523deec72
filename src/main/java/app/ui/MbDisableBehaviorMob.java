/*
 * Captures mb_disable_behavior_mob from getBooleanValue once, in a static final boolean set at
 * class load.
 */
package app.ui;

public final class MbDisableBehaviorMob {
    public static final boolean mbDisableBehaviorMob;

    static {
        mbDisableBehaviorMob =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "mb_disable_behavior_mob", true, false);
    }
}
