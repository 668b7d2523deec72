/*
 * Lifecycle listener that ignores enter events and, on exit, releases its NetworkInitGate, waking
 * any threads blocked in await.
 */
package app.ui;

public final class GateExitListener implements LifecycleListener {
    public final NetworkInitGate gate;

    public GateExitListener(NetworkInitGate gate) {
        this.gate = gate;
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onExit() {
        this.gate.release();
    }
}
