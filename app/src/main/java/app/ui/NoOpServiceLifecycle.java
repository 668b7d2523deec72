/*
 * ServiceMarkerA implementation whose register and unregister hooks do nothing; ServiceRegistry9
 * registers it.
 */
package app.ui;

public final class NoOpServiceLifecycle implements ServiceMarkerA {
    @Override
    public void onUnregister() {
    }

    @Override
    public void onRegister() {
    }
}
