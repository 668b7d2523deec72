/*
 * Handles a memory-metrics bridge call by launching a coroutine on a warmup scope built from the
 * SDK context, on the default dispatcher. The continuation receives the completion block and is
 * left to answer the call. If there is no SDK context or no Android context, the call fails at
 * once with "empty context".
 */
package app.ui;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ContainerPrepareHandler extends PipoMemoryMetricsMethod {
    @Override
    public final void handle(XBaseParamModel baseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        try {
            SdkContextProvider sdkContext = IBridgeSdkContext;
            if (sdkContext != null) {
                Context context = sdkContext.getContext();
                if (context != null) {
                    // The handler returns right after launching, so on this path the completion
                    // block is handed to the continuation and is not completed here.
                    CoroutineLauncher.launch(WarmupScopeProvider.getWarmupScope(context, null), CoroutineDispatchers.defaultDispatcher, null,
                            new PipoGetMemoryMetricsContinuation(this, context, completionBlock, null), 2);
                    return;
                }
            }
            BridgeCallbacks.fail(completionBlock, -100, "empty context", null, 4);
        } catch (Throwable t) {
            // A throwable raised while setting up the launch fails the call with -100 and is
            // reported in the same way as in the other handlers.
            BridgeCallbacks.fail(completionBlock, -100, t.getMessage() == null ? "" : t.getMessage(), null, 4);
            ErrorReporter22.report(t);
            PipoEventReporter2.reportError("210", t.getMessage() == null ? "" : t.getMessage(), null, null);
        }
    }
}
