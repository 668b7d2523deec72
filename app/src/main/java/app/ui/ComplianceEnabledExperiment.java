/*
 * Experiment check that passes true to the compliance business service's isEnabled, combined with
 * the refactor flag by BaseNegatableGate.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceEnabledExperiment extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return ComplianceServiceProvider.getComplianceBusinessService().isEnabled(true);
    }
}
