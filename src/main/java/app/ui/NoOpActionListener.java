/*
 * LongPressStateListener whose show, hide, state-change and state-entered callbacks all do
 * nothing, for callers that need a listener but react to no events.
 */
package app.ui;

public final class NoOpActionListener implements LongPressStateListener {
    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onStateChanged(Enum state) {
    }

    @Override
    public final void onStateEntered(Enum state) {
    }
}
