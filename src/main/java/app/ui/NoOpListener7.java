/*
 * ListenerRegistrar that ignores both the error block and the success block it receives.
 */
package app.ui;

public final class NoOpListener7 implements ListenerRegistrar {
    @Override
    public void addListener(ErrorResult3 errorBlock) {
    }

    @Override
    public void onSuccess(SuccessResult3 successBlock) {
    }
}
