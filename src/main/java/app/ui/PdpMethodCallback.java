/*
 * Receives the outcome of an action and hands it to a coroutine that answers the bridge's
 * completion block. Errors go to PdpMethodErrorLambda. Successes go to PdpMethodSuccessLambda
 * together with the triggering action, whose bridge context supplies the container ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class PdpMethodCallback implements PdpResultListener {
    public final CompletionBlock<PdpInvokeActionResult> block;
    public final PdpTriggerAction action;

    public PdpMethodCallback(CompletionBlock<PdpInvokeActionResult> completionBlock, PdpTriggerAction pdpTriggerAction) {
        this.block = completionBlock;
        this.action = pdpTriggerAction;
    }

    @Override
    public final void onError(PdpCallError errorResult) {
        MainDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        // The reply runs on a new scope over the IO dispatcher, so this method does not wait for
        // the block to be answered. The trailing 3 marks the two null arguments as defaulted.
        CoroutineLauncher.launch$default(CoroutineScopes.create(IoDispatcher.dispatcher),
                null, null, new PdpMethodErrorLambda(this.block, errorResult, null), 3);
    }

    @Override
    public final void onSuccess(PdpCallSuccess successResult) {
        MainDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher.launch$default(CoroutineScopes.create(IoDispatcher.dispatcher),
                null, null, new PdpMethodSuccessLambda(this.block, this.action, successResult, null), 3);
    }
}
