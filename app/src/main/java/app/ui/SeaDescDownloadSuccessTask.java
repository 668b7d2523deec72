/*
 * Coroutine body that calls a captured Boolean listener with false inside a trace section labelled
 * for the SeaDescDownloadManager download success. invoke has create carry the listener into a
 * fresh instance on the given continuation, then runs invokeSuspend. That body finishes in one
 * call and returns Unit.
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
 * SEA 描述下载成功任务
 * 
 * <p>SeaDescDownloadManager.startDownload() 下载成功后，以 false 调用监听器</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc.SeaDescDownloadManager$startDownload$downloadListener$1$onSuccess$1", f = "SeaDescDownloadManager.kt", l = {}, m = "invokeSuspend")
final public class SeaDescDownloadSuccessTask extends SuspendLambda implements Function2 {
    public final Function1<Boolean, Unit> listener;

    public SeaDescDownloadSuccessTask(Function1<? super Boolean, Unit> function1, Continuation<? super SeaDescDownloadSuccessTask> continuation) {
        super(2, continuation);
        // The cast only narrows the static type, and the listener is only ever given
        // Boolean.FALSE.
        listener = (Function1<Boolean, Unit>)function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SeaDescDownloadSuccessTask(this.listener, (Continuation<? super SeaDescDownloadSuccessTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        return ((SeaDescDownloadSuccessTask) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaDescDownloadManager@9e06.startDownload$downloadListener$1$onSuccess$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed prior result is rethrown before the listener is considered.
        ResultKt.throwOnFailure(obj);
        Function1<Boolean, Unit> function1 = this.listener;
        // A null listener is tolerated: the call is skipped and Unit is still returned.
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaDescDownloadManager@9e06.startDownload$downloadListener$1$onSuccess$1");
        return unit;
    }
}
