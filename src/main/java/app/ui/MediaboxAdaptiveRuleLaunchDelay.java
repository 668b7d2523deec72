/*
 * Keeps the int for mediabox_adaptive_rule_launch_delay, requested with 10, read once; it is a
 * separate key from the schedule delay.
 */
package app.ui;

public final class MediaboxAdaptiveRuleLaunchDelay {
    public static final int mediaboxAdaptiveRuleLaunchDelay;

    static {
        mediaboxAdaptiveRuleLaunchDelay =
            ExperimentManager
                    .getInstance()
                    .getIntValue(31744, 10, "mediabox_adaptive_rule_launch_delay", true);
    }
}
