/*
 * Reads the boolean setting "ad_CTA_corner_experiment" from the primary settings provider;
 * AdCtaCornerHolder wraps it in a Lazy so the read happens once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdCtaCornerExperimentFactory extends Lambda implements Function0 {
    public AdCtaCornerExperimentFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "ad_CTA_corner_experiment", true, false));
    }
}
