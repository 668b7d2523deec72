/*
 * Passes finish page outcomes to a step chain: a result completes the chain with the result object
 * and string, and cancel cancels the current step.
 */
package app.ui;

public final class FinishPageCallback implements FinishCallback {
    public final StepChain flowTask;

    @Override
    public final void onCancel() {
        this.flowTask.cancelStep(null);
    }

    @Override
    public final void onResult(Object obj, String str) {
        this.flowTask.complete(obj, str, null);
    }

    public FinishPageCallback(WalletStepChain walletStepChain) {
        this.flowTask = walletStepChain;
    }
}
