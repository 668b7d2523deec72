/*
 * Bridges the process page back to a step chain. onCancel cancels the current step. onResult
 * completes the step with the stored flow id and a one-element list that holds the host activity.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ProcessPageCallback implements ProcessCallback {
    public final BaseStepChain chain;
    public final String flowId;

    @Override // X.ProcessCallback
    public final void onCancel() {
        this.chain.cancelStep(null);
    }

    @Override // X.ProcessCallback
    public final void onResult(HostActivity hostActivity) {
        BaseStepChain stepChain = this.chain;
        List singletonList = Collections.singletonList(hostActivity);
        stepChain.completeStep(null, this.flowId, singletonList);
    }

    public ProcessPageCallback(WalletStepChain walletStepChain, String str) {
        this.chain = walletStepChain;
        this.flowId = str;
    }
}
