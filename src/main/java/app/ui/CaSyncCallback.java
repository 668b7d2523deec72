/*
 * Passes a wallet step outcome back to a step chain: success with a string completes the chain
 * with that string, and cancel cancels the step.
 */
package app.ui;

public final class CaSyncCallback implements WalletStepCallback {
    public final StepChain flow;

    @Override
    public final void onCancel() {
        this.flow.cancelStep(null);
    }

    /**
     * The no-argument success does nothing; only the string form completes the chain.
     */
    @Override
    public final void onSuccess() {
    }

    public CaSyncCallback(StepChain chain) {
        this.flow = chain;
    }

    @Override
    public final void onSuccess(String str) {
        this.flow.complete(null, str, null);
    }
}
