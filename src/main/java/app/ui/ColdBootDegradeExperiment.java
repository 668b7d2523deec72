/*
 * Gate that passes when cold-boot degrade is disabled or, if it is enabled, only on a cold start.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ColdBootDegradeAssem;

public final class ColdBootDegradeExperiment extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return !ColdBootDegradeAssem.isDegradeEnabled() || GateChecker.isColdStart();
    }
}
