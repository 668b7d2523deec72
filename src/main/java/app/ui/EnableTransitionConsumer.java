/*
 * Turns flag changes into an enable signal: the listener receives true only on a change from
 * disabled to enabled, and false for every other change, including enabled to enabled.
 */
package app.ui;

public final class EnableTransitionConsumer implements FlagChangeListener {

    public final BootStateListener listener;

    public EnableTransitionConsumer(BootStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onChange(Object oldValue, Object newValue) {
        StateFlag oldFlag = (StateFlag) oldValue;
        StateFlag newFlag = (StateFlag) newValue;
        listener.setEnabled(!oldFlag.enabled && newFlag.enabled);
    }
}
