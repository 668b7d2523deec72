/*
 * Coroutine body that runs one captured no-argument callback inside a trace section labelled for
 * optFunctionCall. invoke builds a fresh instance through create on the given continuation and
 * immediately runs invokeSuspend. The callback therefore executes before invoke returns, and Unit
 * is the result.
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
 * 内部分享性能优化任务
 * 
 * <p>在 optFunctionCall() 启动的协程中执行回调</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.api.helper.InternalSharePerfOptKt$optFunctionCall$1", f = "InternalSharePerfOpt.kt", l = {}, m = "invokeSuspend")
final public class InternalSharePerfOptTask extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public InternalSharePerfOptTask(Function0<Unit> function0, Continuation<? super InternalSharePerfOptTask> continuation) {
        // Arity 2 means one ignored argument plus the continuation, matching Function2.
        super(2, continuation);
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the callback is carried over; the first argument passed to create is ignored.
        return (Continuation) new InternalSharePerfOptTask(this.callback, (Continuation<? super InternalSharePerfOptTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        return ((InternalSharePerfOptTask) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InternalSharePerfOptKt@c41.optFunctionCall$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed prior result is rethrown here, and the callback is not invoked.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InternalSharePerfOptKt@c41.optFunctionCall$1");
        return unit;
    }
}
