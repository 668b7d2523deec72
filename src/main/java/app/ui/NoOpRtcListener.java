/*
 * Listener whose only callback, onRtcEvent, does nothing.
 */
package app.ui;

public final class NoOpRtcListener implements InteractConfigOptions {
    @Override
    public final void onRtcEvent() {
        // no-op
    }
}
