/*
 * Coroutine body that calls the controller's onBlockStatusUpdate callback with no arguments.
 * Invoke builds a fresh copy through create and runs it at once with Unit, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController$callApi$1", f = "BlockUserController.kt", l = {}, m = "invokeSuspend")
public final class BlockCallApiLambda extends SuspendLambda implements Function2 {
    public final BlockUserController controller;

    public BlockCallApiLambda(BlockUserController controller, Continuation<? super BlockCallApiLambda> c) {
        super(2, (Continuation) c);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BlockUserController@aeb9.callApi$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // This runs before the status callback, so if it throws, listeners are not told of the
        // update.
        ResultUtils.throwOnFailure(obj);
        // No result code is shown here; only the status callback runs, unlike the success and
        // error bodies.
        this.controller.onBlockStatusUpdate.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BlockUserController@aeb9.callApi$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same controller, so the callback it fires is the one held by that
        // controller.
        return (Continuation<Unit>) (Continuation) new BlockCallApiLambda(this.controller, (Continuation) continuation);
    }
}
