package app.ui;

/**
 * Pushes the cold start state to its monitor; the disabled state is pushed only once.
 */
public final class BoostController {

    public static boolean coldBoosted;
    public static boolean boostEnabled;
    public static boolean boostPending;

    /**
     * No-op unless the Milo SDK flag is on. Enabled states are pushed on every call; a disabled
     * state only once.
     */
    public static final void requestBoost(boolean enabled) {
        if (!MiloSdkFlag.isMiloSdkEnabled()) {
            return;
        }
        if (enabled) {
            ColdStartTask monitor = ColdStartTask.INSTANCE;
            ColdStartTaskState state = new ColdStartTaskState();
            state.enabled = true;
            monitor.notifyState(state);
            return;
        }

        // Simple one-shot guard
        if (boostPending) {
            return;
        }

        // Set before notifying, so any repeat disabled request, even one made during notifyState,
        // returns early.
        boostPending = true;
        ColdStartTask monitor = ColdStartTask.INSTANCE;
        ColdStartTaskState state = new ColdStartTaskState();
        state.enabled = false;
        monitor.notifyState(state);
    }
}
