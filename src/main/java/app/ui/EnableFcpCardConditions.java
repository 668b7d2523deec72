/*
 * Holds the boolean for enable_fcp_card_conditions; both flags passed to getBooleanValue are
 * false, unlike most neighbours.
 */
package app.ui;

public final class EnableFcpCardConditions {
    public static final boolean enableFcpCardConditions;

    static {
        enableFcpCardConditions =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "enable_fcp_card_conditions", false, false);
    }
}
