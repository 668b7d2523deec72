/*
 * Experiment check passing false to the compliance business service's isEnabled, combined with the
 * FlagHolder112 flag by BaseExperimentGate.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceDisabledExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return ComplianceServiceProvider.getComplianceBusinessService().isEnabled(false);
    }
}
