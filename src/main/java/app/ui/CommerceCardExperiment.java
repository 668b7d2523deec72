/*
 * Experiment check delegating to FeedLynxInsertCardSettings.isEnabled(), under the base flag.
 */
package app.ui;

public final class CommerceCardExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return FeedLynxInsertCardSettings.isEnabled();
    }
}
