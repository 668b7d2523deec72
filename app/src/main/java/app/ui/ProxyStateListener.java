/*
 * Adapts RegionChangeListener3 events to an optional StateListener18, passing the onChanged
 * arguments and onExit through unchanged.
 */
package app.ui;

public final class ProxyStateListener implements RegionChangeListener3 {
    public final StateListener18 listener;

    public ProxyStateListener(StateListener18 stateListener18) {
        this.listener = stateListener18;
    }

    @Override
    public final void onChanged(String str, String str2) {
        // Both handlers copy the field into a local and do nothing when no listener was given.
        StateListener18 stateListener18 = this.listener;
        if (stateListener18 != null) {
            stateListener18.onChanged(str, str2);
        }
    }

    @Override
    public final void onExit() {
        StateListener18 stateListener18 = this.listener;
        if (stateListener18 != null) {
            stateListener18.onExit();
        }
    }
}
