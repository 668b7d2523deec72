/*
 * Experiment check that passes only when TipsEnabledFlag and LandscapeAutoRotationGuideFlag are
 * both enabled; the second flag is read only if the first is set.
 */
package app.ui;

public final class DualFlagExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        boolean tipsFlag = TipsEnabledFlag.enabled;
        if (TipsEnabledFlag.enabled) {
            boolean guideFlag = LandscapeAutoRotationGuideFlag.enabled;
            if (LandscapeAutoRotationGuideFlag.enabled) {
                return true;
            }
        }
        return false;
    }
}
