/*
 * Takes the gift service's outcome for one bag-item consume request and forwards it to the bridge
 * completion block. BagConsumeHandler supplies the AtomicBoolean, and it gates both paths.
 * Whichever of success or failure arrives first is reported, and any later call is dropped.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BagConsumeCallback implements BagItemCallback {
    /**
     * Shared one-shot flag. It is false until the first outcome claims it with compareAndSet.
     */
    public final AtomicBoolean consumed;
    public final BagConsumeHandler handler;
    public final CompletionBlock<ConsumeBagItemResult> completionBlock;

    public BagConsumeCallback(AtomicBoolean atomicBoolean, BagConsumeHandler bagConsumeHandler, CompletionBlock<ConsumeBagItemResult> completionBlock) {
        this.consumed = atomicBoolean;
        this.handler = bagConsumeHandler;
        this.completionBlock = completionBlock;
    }

    @Override
    public final void onSuccess(long remainCount) {
        // Only the first result is reported.
        if (consumed.compareAndSet(false, true)) {
            ConsumeBagItemResult consumeBagItemResult = (ConsumeBagItemResult) XModelFactory.createXModel(ConsumeBagItemResult.class, null);
            // The primitive count is boxed to fit the Number setter. For example, a remainCount of
            // 3 is reported as remainCount 3.
            consumeBagItemResult.setRemainCount(Long.valueOf(remainCount));
            completionBlock.onSuccess(consumeBagItemResult, "Consume bag item success");
        }
    }

    @Override
    public final void onFailure(int code, String errorMsg) {
        // This uses the same gate as onSuccess, so a failure that arrives after a success is
        // ignored, and the reverse also holds.
        if (consumed.compareAndSet(false, true)) {
            CompletionBlock<ConsumeBagItemResult> completionBlock2 = completionBlock;
            // A null message from the service is replaced by a fixed default, so the bridge always
            // gets a message string.
            if (errorMsg == null) {
                errorMsg = "Consume bag item failed";
            }
            BridgeCallbacks.reportFailure(completionBlock2, code, errorMsg, null, 4);
        }
    }
}
