/*
 * Passes result page outcomes to a step chain: success completes the chain with the stored string,
 * and cancel cancels the current step.
 */
package app.ui;

public final class ResultPageCallback implements ResultCallback {
    public final StepChain flowTask;
    /**
     * Becomes the completion string; FinishPageRoute puts its source token here.
     */
    public final String stepName;

    @Override
    public final void onCancel() {
        this.flowTask.cancelStep(null);
    }

    @Override
    public final void onSuccess() {
        this.flowTask.complete(null, this.stepName, null);
    }

    public ResultPageCallback(WalletStepChain walletStepChain, String str) {
        this.flowTask = walletStepChain;
        this.stepName = str;
    }
}
