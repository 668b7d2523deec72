/*
 * Coroutine body that, once started, has the block controller show result code 1 for its own
 * activity. Each invoke builds a fresh copy through create, holding the same controller, and runs
 * it at once with Unit. The trace begin and end calls bracket the whole body, so the traced span
 * covers the controller call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController$onBlockAPIResponse$2", f = "BlockUserController.kt", l = {}, m = "invokeSuspend")
public final class BlockApiResponseLambda extends SuspendLambda implements Function2 {
    public final BlockUserController controller;

    // The arity 2 passed up matches Function2, the two arguments invoke receives.
    public BlockApiResponseLambda(BlockUserController controller, Continuation<? super BlockApiResponseLambda> c) {
        super(2, (Continuation) c);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BlockUserController@aeb9.onBlockAPIResponse$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // This runs before showBlockResult, so if it throws, no result is shown and the trace
        // section is not ended.
        ResultUtils.throwOnFailure(obj);
        // Code 1 marks this API-response path, while the success body passes 0 and a server error
        // passes -1.
        this.controller.showBlockResult(1, this.controller.activity);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BlockUserController@aeb9.onBlockAPIResponse$2");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy shares the controller but gets the new continuation, so every run starts from a
        // new object.
        return (Continuation<Unit>) (Continuation) new BlockApiResponseLambda(this.controller, (Continuation) continuation);
    }
}
