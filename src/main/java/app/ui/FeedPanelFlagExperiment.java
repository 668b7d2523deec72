/*
 * Experiment check returning ExperimentFlags19.flagB, under the base flag.
 */
package app.ui;

public final class FeedPanelFlagExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        boolean flag = ExperimentFlags19.flagA;
        return ExperimentFlags19.flagB;
    }
}
