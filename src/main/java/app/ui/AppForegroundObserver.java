/*
 * Turns a stream of booleans into app lifecycle events on EventBus17. true posts an
 * appEnterBackgroundEvent and false posts an appEnterForegroundEvent, each stamped with the
 * current time.
 */
package app.ui;

public final class AppForegroundObserver extends AdObserverBase {
    @Override
    public void onComplete() {
        // No-op
    }

    @Override
    public void onNext(Object data) {
        if ((Boolean) data) {
            EventBus17.post(new LoadFinishEvent(System.currentTimeMillis(), null, "appEnterBackgroundEvent"));
        } else {
            EventBus17.post(new LoadFinishEvent(System.currentTimeMillis(), null, "appEnterForegroundEvent"));
        }
    }

    @Override
    public void onError(Throwable error) {
        // No-op
    }
}
