/*
 * Adapts two Runnables to DualCallback and runs one of them for each outcome.
 */
package app.ui;

public final class DualRunnableCallback implements DualCallback {

    public final Runnable successAction;
    public final Runnable failureAction;

    public DualRunnableCallback(Runnable successAction, Runnable failureAction) {
        this.successAction = successAction;
        this.failureAction = failureAction;
    }

    @Override
    public void onSuccess() {
        // Either action may be null, and the callback then does nothing for that outcome.
        if (successAction != null) {
            successAction.run();
        }
    }

    @Override
    public void onFailure() {
        if (failureAction != null) {
            failureAction.run();
        }
    }
}
