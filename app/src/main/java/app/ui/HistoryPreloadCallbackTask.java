/*
 * Coroutine body that runs one captured no-argument callback inside a trace section labelled for a
 * second launch site in preloadHistoryPhotoSync. invoke gets a fresh instance from create, which
 * carries the callback onto the given continuation, and runs invokeSuspend on it. Nothing
 * suspends, so the callback finishes in that call and Unit is returned.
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
 * 历史记录预加载回调任务
 * 
 * <p>在 HistoryRecordPageVM.preloadHistoryPhotoSync() 中另一处启动的协程中执行回调</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM$preloadHistoryPhotoSync$2$1$2$1$1", f = "HistoryRecordPageVM.kt", l = {}, m = "invokeSuspend")
final public class HistoryPreloadCallbackTask extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public HistoryPreloadCallbackTask(Function0<Unit> function0, Continuation<? super HistoryPreloadCallbackTask> continuation) {
        super(2, continuation);
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new HistoryPreloadCallbackTask(this.callback, (Continuation<? super HistoryPreloadCallbackTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        // create drops the first argument, and Unit is passed as a successful prior result.
        return ((HistoryPreloadCallbackTask) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HistoryRecordPageVM@dcfd.preloadHistoryPhotoSync$2$1$2$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        // Uses the same label as begin; differing labels would leave the trace section unmatched.
        TraceLogger.end("HistoryRecordPageVM@dcfd.preloadHistoryPhotoSync$2$1$2$1$1");
        return unit;
    }
}
