/*
 * Gives onTick and onStart empty final bodies, so feed timer listeners only add behaviour in
 * onFinish.
 */
package app.ui;

public class FeedEmptyTimerListener implements CountdownListener {
    @Override
    public final void onTick(long millis) {
    }

    @Override
    public final void onStart() {
    }
}
