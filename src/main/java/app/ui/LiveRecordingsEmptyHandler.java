/*
 * Empty-result step of the live-recordings load. When loading yields nothing, it logs the event,
 * can reset the data manager's stored recordings, and always reports an empty selection to the
 * media callback. The fields are fixed at construction, and create copies them into every new run.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDataManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDataManager$loadLiveRecordingsData$1$1$2", f = "LiveRecordingsDataManager.kt", l = {}, m = "invokeSuspend")
public final class LiveRecordingsEmptyHandler extends CoroutineLambda implements Function2 {
    public final MediaSelectCallback callback;
    public final LiveRecordingsDataManager dataManager;
    public final boolean notifyEmpty;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveRecordingsDataManager@a824.loadLiveRecordingsData$1$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.checkFailure(result);
        ToolsLog.debugLog(LiveRecordingsCategory.category, "LiveRecordingsDataManager", "loadLiveRecordingsData: onEmpty");
        // The stored recordings are reset only when notifyEmpty is set. If it is not set, the
        // manager keeps whatever list it already had.
        if (this.notifyEmpty) {
            this.dataManager.recordings = EmptyList2.INSTANCE;
        }
        // The callback gets an empty list with false, whatever notifyEmpty is, so listeners hear
        // about the empty result in every case.
        this.callback.onMediaSelected(EmptyList2.INSTANCE, false);
        Object unit = Unit.INSTANCE;
        TraceLogger.end("LiveRecordingsDataManager@a824.loadLiveRecordingsData$1$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Does not run this instance itself. It clones the handler through create, bound to the
        // incoming continuation, and runs the clone, so concurrent invocations do not share one
        // run.
        return ((LiveRecordingsEmptyHandler) create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LiveRecordingsEmptyHandler(boolean notifyEmpty, LiveRecordingsDataManager liveRecordingsDataManager, MediaSelectCallback mediaSelectCallback, CoroutineContinuation<? super LiveRecordingsEmptyHandler> continuation) {
        this.notifyEmpty = notifyEmpty;
        this.dataManager = liveRecordingsDataManager;
        this.callback = mediaSelectCallback;
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // Carries notifyEmpty, the data manager and the callback into the copy. The value argument
        // is not used.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LiveRecordingsEmptyHandler(this.notifyEmpty, this.dataManager, this.callback, (CoroutineContinuation) continuation);
    }
}
