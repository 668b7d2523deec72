/*
 * Passes only while FeatureFlags17.isEnabled() is false, under the refactor flag.
 */
package app.ui;

public final class NegatedSettingsExperimentB extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return !FeatureFlags17.isEnabled();
    }
}
