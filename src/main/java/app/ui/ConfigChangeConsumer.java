/*
 * Adapts a generic state-change callback to the boot listener by casting the old and new values to
 * StartupState and forwarding them. A value of any other type raises ClassCastException.
 */
package app.ui;

public final class ConfigChangeConsumer implements StateListener3 {

    public final BootStateListener listener;

    public ConfigChangeConsumer(BootStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(Object oldState, Object newState) {
        StartupState old = (StartupState) oldState;
        StartupState newSt = (StartupState) newState;
        listener.onStateChanged(old, newSt);
    }
}
