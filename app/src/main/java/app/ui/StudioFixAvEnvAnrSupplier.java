/*
 * Reads the studio_fix_av_env_anr boolean. Its holder's lazy uses NONE mode, so concurrent first
 * reads may run this more than once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioFixAvEnvAnrSupplier extends Lambda implements Function0 {
    public StudioFixAvEnvAnrSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_fix_av_env_anr", true, false);
    }
}
