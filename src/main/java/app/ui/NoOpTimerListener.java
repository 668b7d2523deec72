/*
 * Timer listener whose callbacks all do nothing, shared through the single INSTANCE wherever a
 * TimerListener3 is required but its events can be ignored.
 */
package app.ui;

public final class NoOpTimerListener implements TimerListener3 {
    public static final NoOpTimerListener INSTANCE = new NoOpTimerListener();

    @Override
    public void onStart(long jobId) {
    }

    @Override
    public void onStop(long jobId) {
    }

    @Override
    public void onTick(long jobId, long timeLeftSeconds) {
    }

    @Override
    public void onTimeout(long jobId) {
    }

    @Override
    public void onCancel(long jobId) {
    }

    @Override
    public void onCountdownUpdate(long jobId, long remainingSeconds) {
    }

}
