/*
 * Error step of the live-recordings load. It receives the throwable that the flow caught, logs its
 * full stack trace as an error result, and passes the same throwable on to the media callback's
 * onError. It produces Unit and does not rethrow the error.
 */
package app.ui;

import android.util.Log;

import kotlin.Unit;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDataManager$loadLiveRecordingsData$1$1$1", f = "LiveRecordingsDataManager.kt", l = {}, m = "invokeSuspend")
public final class LiveRecordingsErrorHandler extends CoroutineLambda implements ThreeArgCallback {
    // The caught throwable, handed over by invoke
    public Object throwable;
    public final MediaSelectCallback callback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveRecordingsDataManager@a824.loadLiveRecordingsData$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.checkFailure(result);
        // The cast assumes invoke stored a Throwable. If the cause is null, the null reaches
        // getStackTraceString and onError.
        Throwable error = (Throwable) this.throwable;
        ErrorLogHelper.logResult(LiveRecordingsCategory.category, "LiveRecordingsDataManager", StringsJVM.toText(StringsJVM.newBuilder().append("loadLiveRecordingsData: catch: ").append(Log.getStackTraceString(error))), null);
        // Runs after logging, so the trace is recorded even if the callback throws.
        this.callback.onError(error);
        Object unit = Unit.INSTANCE;
        TraceLogger.end("LiveRecordingsDataManager@a824.loadLiveRecordingsData$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        // A new instance is made for each error, so the throwable field is never shared between
        // two failures.
        LiveRecordingsErrorHandler liveRecordingsErrorHandler = new LiveRecordingsErrorHandler(this.callback, (CoroutineContinuation) continuation);
        // Must be set before invokeSuspend, because that method reads the field rather than its
        // argument.
        liveRecordingsErrorHandler.throwable = cause;
        return liveRecordingsErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    public LiveRecordingsErrorHandler(MediaSelectCallback mediaSelectCallback, CoroutineContinuation<? super LiveRecordingsErrorHandler> continuation) {
        this.callback = mediaSelectCallback;
        super(3, (CoroutineContinuation) continuation);
    }
}
