/*
 * Holds the int for mediabox_adaptive_rule_schedule_delay, called with 10, fixed when the class
 * initializes; distinct from the launch delay key.
 */
package app.ui;

public final class MediaboxAdaptiveRuleScheduleDelay {
    public static final int mediaboxAdaptiveRuleScheduleDelay;

    static {
        mediaboxAdaptiveRuleScheduleDelay =
            ExperimentManager
                    .getInstance()
                    .getIntValue(31744, 10, "mediabox_adaptive_rule_schedule_delay", true);
    }
}
