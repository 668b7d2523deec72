/*
 * Runs as a coroutine body that performs the same request as LiveTaskInfoContinuation, under its
 * own trace label. It calls FeedIncentiveTaskManager.requestTaskInfo with the captured context,
 * source and onResult callback. Any Exception is caught and answered with cancelJob(false), so
 * execution still reaches the trace end marker. The invoke method copies the three captured values
 * into a fresh instance through create and runs it with Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.InvokableContinuation;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.impl.coin.incentive.task.LiveFeedIncentiveTaskManager$getTaskInfo$2", f = "LiveFeedIncentiveTaskManager.kt", l = {}, m = "invokeSuspend")
public final class LiveTaskInfoRetryContinuation extends SuspendLambdaBase implements Function2 {
    public final TaskRequestContext requestContext;
    public final String source;
    public final Function1<TaskInfoResponse.Data, Unit> onResult;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveFeedIncentiveTaskManager@fa18.getTaskInfo$2");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(result);
        try {
            CoroutineJob job = FeedIncentiveTaskManager.job;
            // The result reaches the caller only through onResult; this body returns Unit
            // regardless.
            FeedIncentiveTaskManager.requestTaskInfo(requestContext, source, onResult);
        } catch (Exception e) {
            // Only Exception subclasses are caught; an Error propagates and skips the trace end
            // marker.
            FeedIncentiveTaskManager.cancelJob(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveFeedIncentiveTaskManager@fa18.getTaskInfo$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvokableContinuation) (Object) create(value, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LiveTaskInfoRetryContinuation(TaskRequestContext requestContext, String source, Function1<? super TaskInfoResponse.Data, Unit> onResult, SuspendContinuation<? super LiveTaskInfoRetryContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.requestContext = requestContext;
        this.source = source;
        // Unchecked generic cast from the wildcard type; no runtime check happens here.
        this.onResult = (Function1<TaskInfoResponse.Data, Unit>) onResult;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new LiveTaskInfoRetryContinuation(requestContext, source, onResult, (SuspendContinuation) continuation);
    }
}
