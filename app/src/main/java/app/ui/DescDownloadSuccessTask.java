/*
 * Coroutine body that, once run, calls a captured Boolean listener with false inside a named trace
 * section. invoke has create build a fresh instance carrying the same listener on the given
 * continuation, then runs invokeSuspend. That body finishes in one call and returns Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 描述下载成功任务
 * 
 * <p>DescDownloadManager.startDownload() 下载成功后，以 false 调用监听器</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.DescDownloadManager$startDownload$downloadListener$1$onSuccess$1", f = "DescDownloadManager.kt", l = {}, m = "invokeSuspend")
final public class DescDownloadSuccessTask extends SuspendLambda implements Function2 {
    public final Function1<Boolean, Unit> listener;

    public DescDownloadSuccessTask(Function1<? super Boolean, Unit> function1, Continuation<? super DescDownloadSuccessTask> continuation) {
        super(2, continuation);
        // The cast only narrows the static type, and the listener only ever receives Boolean.FALSE
        // here.
        listener = (Function1<Boolean, Unit>)function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DescDownloadSuccessTask(this.listener, (Continuation<? super DescDownloadSuccessTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        return ((DescDownloadSuccessTask) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DescDownloadManager@279c.startDownload$downloadListener$1$onSuccess$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Function1<Boolean, Unit> function1 = this.listener;
        // A null listener is allowed: the call is skipped and the body still returns Unit.
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        Unit unit = Unit.INSTANCE;
        // Reached on both the null and non-null branch, so the trace section closes in either case
        // unless the listener throws.
        TraceLogger.end("DescDownloadManager@279c.startDownload$downloadListener$1$onSuccess$1");
        return unit;
    }
}
