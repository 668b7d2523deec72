/*
 * Experiment check reading the enable field of RemoteEnableConfigHolder's settings, under the base
 * flag.
 */
package app.ui;

public final class RemoteEnableExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return RemoteEnableConfigHolder.getSettings().enable;
    }
}
