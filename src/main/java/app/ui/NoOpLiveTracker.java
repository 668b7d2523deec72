/*
 * Event listener that ignores tags, resets and two-string events and keeps no state.
 */
package app.ui;

public final class NoOpLiveTracker implements StringEventListener {
    @Override
    public final void onTag(String str) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onEvent(String str, String str2) {
    }
}
