/*
 * Gate that is true when the remove-gap config's enable field is set, without the deleteCount
 * check.
 */
package app.ui;

// 实验门控
public final class LiveMinGapExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return RemoveGapConfigKt.getConfig().enable;
    }
}
