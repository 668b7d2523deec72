/*
 * Experiment check delegating to FollowRealTimeReadExp.isEnabled(), combined with the base gate
 * flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;

public final class FollowRealTimeReadExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return FollowRealTimeReadExp.isEnabled();
    }
}
