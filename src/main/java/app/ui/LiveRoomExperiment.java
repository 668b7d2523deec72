package app.ui;

/**
 * The result is AdvanceFlagGate.isEnabled(), checked behind the FlagHolder112 base flag.
 */
public final class LiveRoomExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return AdvanceFlagGate.isEnabled();
    }
}
