/*
 * Exposure listener that forwards each result, converted by ReferHandler.toResult, to a
 * CompletionBlock as a success with an empty message; resets do nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class CompletionListener8 implements ExposureListener4 {
    /**
     * Assigned after construction; while it is null, results are dropped.
     */
    public CompletionBlock<NxETReferResult> completionBlock;
    public final ReferHandler handler;

    @Override
    public final void onReset() {
    }

    public CompletionListener8(ReferHandler referHandlerFinishRefer) {
        this.handler = referHandlerFinishRefer;
    }

    @Override
    public final void onResult(UpdateRequest2 updateRequest) {
        CompletionBlock<NxETReferResult> block = this.completionBlock;
        if (block != null) {
            block.onSuccess(ReferHandler.toResult(updateRequest), "");
        }
    }
}
