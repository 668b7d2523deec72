/*
 * Runs as a coroutine body that asks FeedIncentiveTaskManager to request task info with a captured
 * context and source, passing onResult along for the reply. Any Exception from the request is
 * caught and answered with cancelJob(false), so execution still reaches the trace end marker and
 * the body returns Unit. The invoke method rebuilds the instance through create with the same
 * three captured values and runs it, ignoring the passed value.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.InvokableContinuation;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.impl.coin.incentive.task.LiveFeedIncentiveTaskManager$getTaskInfo$1", f = "LiveFeedIncentiveTaskManager.kt", l = {}, m = "invokeSuspend")
public final class LiveTaskInfoContinuation extends SuspendLambdaBase implements Function2 {
    public final TaskRequestContext requestContext;
    public final String source;
    public final Function1<TaskInfoResponse.Data, Unit> onResult;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveFeedIncentiveTaskManager@fa18.getTaskInfo$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(result);
        try {
            CoroutineJob job = FeedIncentiveTaskManager.job;
            // The response goes through onResult; this body itself only returns Unit.
            FeedIncentiveTaskManager.requestTaskInfo(requestContext, source, onResult);
        } catch (Exception e) {
            // Only Exception subclasses are caught; an Error propagates and skips the trace end
            // marker.
            FeedIncentiveTaskManager.cancelJob(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveFeedIncentiveTaskManager@fa18.getTaskInfo$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvokableContinuation) (Object) create(value, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LiveTaskInfoContinuation(TaskRequestContext requestContext, String source, Function1<? super TaskInfoResponse.Data, Unit> onResult, SuspendContinuation<? super LiveTaskInfoContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.requestContext = requestContext;
        this.source = source;
        // Unchecked generic cast from the wildcard type; no runtime check happens here.
        this.onResult = (Function1<TaskInfoResponse.Data, Unit>) onResult;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new LiveTaskInfoContinuation(requestContext, source, onResult, (SuspendContinuation) continuation);
    }
}
