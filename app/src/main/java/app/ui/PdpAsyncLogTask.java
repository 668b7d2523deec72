/*
 * Coroutine body that runs one captured no-argument callback inside a trace section labelled for
 * tryAsyncLog. invoke has create copy the callback into a fresh instance bound to the given
 * continuation, then runs invokeSuspend. That body returns Unit once the callback returns.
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
 * PDP 异步任务
 * 
 * <p>在 PdpLogger.tryAsyncLog() 启动的协程中执行回调</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.event.PdpLogger$tryAsyncLog$1", f = "PdpLogger.kt", l = {}, m = "invokeSuspend")
final public class PdpAsyncLogTask extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public PdpAsyncLogTask(Function0<Unit> function0, Continuation<? super PdpAsyncLogTask> continuation) {
        super(2, continuation);
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PdpAsyncLogTask(this.callback, (Continuation<? super PdpAsyncLogTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object continuation) {
        // The first argument is ignored. Unit is passed so the failure check in invokeSuspend
        // passes.
        return ((PdpAsyncLogTask) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PdpLogger@8744.tryAsyncLog$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        // Reached only if the callback returns normally; a thrown exception propagates past it.
        TraceLogger.end("PdpLogger@8744.tryAsyncLog$1");
        return unit;
    }
}
