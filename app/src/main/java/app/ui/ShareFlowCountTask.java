/*
 * Coroutine body that answers whether an integer count is positive, returned as a boxed Boolean.
 * Unlike its siblings it has no trace calls. invoke unboxes the first argument, and create stores
 * it in count on a fresh instance before invokeSuspend runs once.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ShareKt$launchSharing$1$1", f = "Share.kt", l = {}, m = "invokeSuspend")
public final class ShareFlowCountTask extends SuspendLambda implements Function2 {
    public int count;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // For example, 3 gives true, while 0 or any negative value gives false.
        return this.count > 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Number throws ClassCastException, and null throws
        // NullPointerException.
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        return ((ShareFlowCountTask) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ShareFlowCountTask(Continuation<? super ShareFlowCountTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ShareFlowCountTask task = new ShareFlowCountTask((Continuation) continuation);
        // count is set after construction, so each instance holds the value it was created for.
        task.count = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) task;
    }
}
