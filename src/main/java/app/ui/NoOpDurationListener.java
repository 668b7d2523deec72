/*
 * A delay callback that ignores every duration it receives.
 */
package app.ui;

public final class NoOpDurationListener implements DelayCallback {
    @Override
    public void onDelay(long duration) {
    }
}
