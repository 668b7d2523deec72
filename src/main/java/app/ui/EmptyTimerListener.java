package app.ui;

/**
 * Gives onTick and onStart empty final bodies, so subclasses only add behaviour in onFinish.
 */
public class EmptyTimerListener implements CountdownListener {
    @Override
    public final void onTick(long millis) {
    }

    @Override
    public final void onStart() {
    }
}
