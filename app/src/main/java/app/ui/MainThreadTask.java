/*
 * Coroutine body that runs one captured no-argument callback inside a trace section labelled for
 * runOnMainThread. The body itself does not switch threads; it runs the callback on whichever
 * thread calls invokeSuspend. invoke has create build a fresh instance on the given continuation
 * and runs it at once.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 主线程任务
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.tools.utils.NLEThreadUtils$runOnMainThread$1", f = "NLEThreadUtils.kt", l = {}, m = "invokeSuspend")
final public class MainThreadTask extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public MainThreadTask(Function0<Unit> function0, Continuation<? super MainThreadTask> continuation) {
        super(2, continuation);
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MainThreadTask(this.callback, (Continuation<? super MainThreadTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        // Unit is passed as the prior result, which throwOnFailure accepts.
        return ((MainThreadTask) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NLEThreadUtils@1d9b.runOnMainThread$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure in the prior result before the callback runs.
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NLEThreadUtils@1d9b.runOnMainThread$1");
        return unit;
    }
}
