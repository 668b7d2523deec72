/*
 * Coroutine body that runs one captured no-argument callback inside a trace section labelled for
 * logOSPParamsCheck. invoke obtains a fresh instance from create, carrying the same callback, and
 * runs it on the given continuation. The body has no suspension point, so the callback completes
 * within that single invokeSuspend call.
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
 * 通用 OSP 参数检查任务
 * 
 * <p>在 GeneralOspLogger.logOSPParamsCheck() 启动的协程中执行回调</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.GeneralOspLogger$logOSPParamsCheck$1", f = "GeneralOspLogger.kt", l = {}, m = "invokeSuspend")
final public class GeneralOspParamsCheckTask extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public GeneralOspParamsCheckTask(Function0<Unit> function0, Continuation<? super GeneralOspParamsCheckTask> continuation) {
        super(2, continuation);
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new GeneralOspParamsCheckTask(this.callback, (Continuation<? super GeneralOspParamsCheckTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object continuation) {
        // The first argument is not used. Unit is passed as the prior result so the failure check
        // passes.
        return ((GeneralOspParamsCheckTask) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GeneralOspLogger@b165.logOSPParamsCheck$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        // The label must match the begin call so the trace section pairs up. This line is not
        // reached if the callback throws.
        TraceLogger.end("GeneralOspLogger@b165.logOSPParamsCheck$1");
        return unit;
    }
}
