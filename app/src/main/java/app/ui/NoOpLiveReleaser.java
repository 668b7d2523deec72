/*
 * Implements ReadyListener with an onReady that ignores the signal and returns.
 */
package app.ui;

public final class NoOpLiveReleaser implements ReadyListener {
    @Override
    public final void onReady() {
    }
}
