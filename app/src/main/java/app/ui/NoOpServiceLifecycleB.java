/*
 * ServiceMarkerB implementation whose register and unregister hooks do nothing; ServiceRegistry9
 * registers it.
 */
package app.ui;

public final class NoOpServiceLifecycleB implements ServiceMarkerB {
    @Override
    public void onUnregister() {
    }

    @Override
    public void onRegister() {
    }
}
