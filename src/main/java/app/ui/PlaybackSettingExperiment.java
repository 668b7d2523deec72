/*
 * Experiment check delegating to LivePlayerInstOpt's enabled check, under the base flag.
 */
package app.ui;

public final class PlaybackSettingExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return LivePlayerInstOpt.isLivePlayerInstOptEnabled();
    }
}
