/*
 * Reads one "ecom_pdp_scroling_opt_2" level against two thresholds: a level of 2 enables only the
 * lite check, and 3 or more enables both checks.
 */
package app.ui;

public final class PdpScrollOptConfig {
    public static final boolean isScrollOptEnabled() {
        return PricePredictManager4.projectRuleBefore().getIntValue(31744, 0, "ecom_pdp_scroling_opt_2", true) >= 3;
    }

    public static final boolean isScrollOptEnabledLite() {
        return PricePredictManager4.projectRuleBefore().getIntValue(31744, 0, "ecom_pdp_scroling_opt_2", true) >= 2;
    }
}
