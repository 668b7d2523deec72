/*
 * Coroutine body that runs one captured callback inside a named trace section and holds a
 * timestamp alongside it. invoke has create copy both the timestamp and the callback into a new
 * instance bound to the given continuation, then runs invokeSuspend. That body completes in one
 * call and returns Unit.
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
 * 历史记录照片预加载任务
 * 
 * <p>在 HistoryRecordPageVM.preloadHistoryPhotoSync() 启动的协程中执行回调</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM$preloadHistoryPhotoSync$2$1$1$1$1", f = "HistoryRecordPageVM.kt", l = {}, m = "invokeSuspend")
final public class HistoryPhotoPreloadTask extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;
    public final long timestamp;

    public HistoryPhotoPreloadTask(long timestamp, Function0<Unit> function0, Continuation<? super HistoryPhotoPreloadTask> continuation) {
        super(2, continuation);
        this.timestamp = timestamp;
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Both captured values must be passed through here, or the fresh instance that invoke runs
        // would lose them.
        return (Continuation) new HistoryPhotoPreloadTask(this.timestamp, this.callback, (Continuation<? super HistoryPhotoPreloadTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object continuation) {
        return ((HistoryPhotoPreloadTask) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("HistoryRecordPageVM@dcfd.preloadHistoryPhotoSync$2$1$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in the prior result before the callback can run.
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HistoryRecordPageVM@dcfd.preloadHistoryPhotoSync$2$1$1$1$1");
        return unit;
    }
}
