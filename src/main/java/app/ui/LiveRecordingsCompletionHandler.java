/*
 * Completion step of the live-recordings load flow. It only writes a debug log line that loading
 * finished, wrapped in begin and end trace markers, and returns Unit. It takes no action on the
 * result data.
 */
package app.ui;

import kotlin.Unit;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDataManager$loadLiveRecordingsData$1$1$3", f = "LiveRecordingsDataManager.kt", l = {}, m = "invokeSuspend")
public final class LiveRecordingsCompletionHandler extends CoroutineLambda implements ThreeArgCallback {
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveRecordingsDataManager@a824.loadLiveRecordingsData$1$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.checkFailure(result);
        ToolsLog.debugLog(LiveRecordingsCategory.category, "LiveRecordingsDataManager", "loadLiveRecordingsData: onCompletion");
        Object unit = Unit.INSTANCE;
        TraceLogger.end("LiveRecordingsDataManager@a824.loadLiveRecordingsData$1$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        // Ignores both the collector and the completion cause. Each call builds a fresh instance
        // on the given continuation and runs it straight away, so a single handler instance can be
        // reused across flows.
        return new LiveRecordingsCompletionHandler((CoroutineContinuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public LiveRecordingsCompletionHandler(CoroutineContinuation<? super LiveRecordingsCompletionHandler> continuation) {
        super(3, (CoroutineContinuation) continuation);
    }
}
