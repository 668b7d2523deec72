/*
 * Caches mediabox_adaptive_rule_enable from getBooleanValue at class load, in a final field never
 * reread.
 */
package app.ui;

public final class MediaboxAdaptiveRuleEnable {
    public static final boolean mediaboxAdaptiveRuleEnable;

    static {
        mediaboxAdaptiveRuleEnable =
            ExperimentManager
                    .getInstance()
                    .getBooleanValue(31744, "mediabox_adaptive_rule_enable", true, false);
    }
}
