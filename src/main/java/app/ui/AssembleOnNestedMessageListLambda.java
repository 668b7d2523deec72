/*
 * Returns the Boolean argument unchanged through a two-argument suspend lambda that does no
 * suspending work. create builds a new instance and stores the unboxed argument in Z$0. invoke
 * chains create and invokeSuspend, and invokeSuspend rethrows a failed resume value, then boxes
 * Z$0 as the result between matching trace begin and end calls. For example, invoke(false, k)
 * returns Boolean.FALSE straight away.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationTask;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.messagelist.api.assem.IMAssemblerExtKt$assembleOnFirstMessageList$4$1$1", f = "IMAssemblerExt.kt", l = {}, m = "invokeSuspend")
public final class AssembleOnNestedMessageListLambda extends SuspendingLambda implements Function2 {
    public boolean Z$0;
    public AssembleOnNestedMessageListLambda(ContinuationHandle<? super AssembleOnNestedMessageListLambda> continuation) {
        super(2, (ContinuationHandle) continuation);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        AssembleOnNestedMessageListLambda AssembleOnNestedMessageListLambda = new AssembleOnNestedMessageListLambda((ContinuationHandle) continuation);
        AssembleOnNestedMessageListLambda.Z$0 = ((Boolean) obj).booleanValue();
        return (ContinuationHandle<Unit>) (ContinuationHandle) AssembleOnNestedMessageListLambda;
    }

@Override
public final Object invoke(Object obj, Object continuation) {
    // Unboxing here throws NullPointerException on a null argument before create is reached.
    boolean value = (Boolean) obj;
    return ((ContinuationTask) create(Boolean.valueOf(value), (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
}

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAssemblerExtKt@7984.assembleOnFirstMessageList$4$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        Boolean valueOf = Boolean.valueOf(this.Z$0);
        TraceLogger.end("IMAssemblerExtKt@7984.assembleOnFirstMessageList$4$1$1");
        return valueOf;
    }
}
