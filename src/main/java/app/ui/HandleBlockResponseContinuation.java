/*
 * State object for the controller's suspended onBlockAPIResponse. On resume it saves the incoming
 * value, flags label as resumed and calls onBlockAPIResponse again with itself, so the call
 * continues from its saved step.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController", f = "BlockUserController.kt", l = {301, 303, 306}, m = "onBlockAPIResponse")
/* compiled from: BlockUserController.kt */
public final class HandleBlockResponseContinuation extends SuspendContinuationImpl {
    public int label;
    public final BlockUserController controller;
    public Object result;

    public HandleBlockResponseContinuation(BlockUserController controller, Continuation<? super HandleBlockResponseContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BlockUserController@aeb9.onBlockAPIResponse$1");
        this.result = obj;
        // The sign bit is ORed in, so a saved step of 2 becomes 0x80000002 and the step number is
        // kept in the low bits.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null on re-entry, and whatever the call returns is
        // returned unchanged.
        Object response = this.controller.onBlockAPIResponse(null, this);
        TraceLogger.end("BlockUserController@aeb9.onBlockAPIResponse$1");
        return response;
    }
}
