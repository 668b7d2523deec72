/*
 * Coroutine lambda that removes the event log file for one task id, found through
 * AIGCDebugToolLogger.getTaskLogFile, and logs whether the delete succeeded. It completes with
 * Unit in every case: a missing file is skipped silently and any Exception is swallowed. invoke
 * ignores its argument and runs a fresh instance from create, which copies the logger and the task
 * id.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCDebugToolLogger;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.aweme.aigc.asynctask.AIGCDebugToolLogger$deleteTaskEvents$1",
    f = "AIGCDebugToolLogger.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DeleteTaskEventsContinuation extends SuspendLambda implements Function2 {
    public final AIGCDebugToolLogger logger;
    public final String taskId;

    public DeleteTaskEventsContinuation(AIGCDebugToolLogger logger, String taskId, Continuation<? super DeleteTaskEventsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.logger = logger;
        this.taskId = taskId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteTaskEventsContinuation(this.logger, this.taskId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeleteTaskEventsContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("AIGCDebugToolLogger@e62d.deleteTaskEvents$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(previousResult);
        try {
            AIGCDebugToolLogger currentLogger = this.logger;
            String id = this.taskId;
            // Throws on a null logger, which the catch below absorbs; the lookup itself is static
            // and needs only the id.
            currentLogger.getClass();
            File taskLogFile = AIGCDebugToolLogger.getTaskLogFile(id);
            // No log line is written when the file is absent, so only a real delete attempt gets
            // reported, success or failure.
            if (taskLogFile.exists()) {
                if (taskLogFile.delete()) {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Successfully deleted task events for: ").append(this.taskId));
                } else {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Failed to delete task events for: ").append(this.taskId));
                }
            }
        } catch (Exception ignored) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGCDebugToolLogger@e62d.deleteTaskEvents$1");
        return unit;
    }
}
