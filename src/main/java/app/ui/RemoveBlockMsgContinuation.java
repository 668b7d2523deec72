/*
 * State object for the controller's suspended onBlockUserSuccess. On resume it stores the incoming
 * value, marks label with the sign bit and calls onBlockUserSuccess again with itself, so
 * execution continues from the saved step.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController", f = "BlockUserController.kt", l = {241, 247}, m = "onBlockUserSuccess")
/* compiled from: BlockUserController.kt */
public final class RemoveBlockMsgContinuation extends SuspendContinuationImpl {
    public int label;
    public final BlockUserController controller;
    public Object result;

    public RemoveBlockMsgContinuation(BlockUserController controller, Continuation<? super RemoveBlockMsgContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BlockUserController@aeb9.onBlockUserSuccess$1");
        this.result = obj;
        // ORing in the sign bit keeps the step: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Returns the re-entered call's result unchanged.
        Object response = this.controller.onBlockUserSuccess(this);
        TraceLogger.end("BlockUserController@aeb9.onBlockUserSuccess$1");
        return response;
    }
}
