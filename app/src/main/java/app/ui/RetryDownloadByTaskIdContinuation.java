/*
 * Coroutine body that retries one download: it looks the task id up in the manager's taskHandles
 * and, if a handle is found, restarts that task with a RetryDownloadTaskInput carrying the URL.
 * create copies the three captured values into a new instance bound to the given continuation.
 * invoke builds such an instance and runs invokeSuspend on it with Unit, so each invocation works
 * on a fresh object. A missing handle ends the body with Unit and restarts nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl$retryDownloadByTaskId$1", f = "CreationAsyncTaskManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class RetryDownloadByTaskIdContinuation extends SuspendLambda implements Function2 {

    public final CreationAsyncTaskManagerImpl manager;
    public final String taskId;
    public final String downloadUrl;

    // The 2 matches the two parameters of invoke; manager, taskId and downloadUrl stay fixed for
    // this instance and every copy made by create.
    public RetryDownloadByTaskIdContinuation(CreationAsyncTaskManagerImpl manager, String taskId, String downloadUrl, Continuation<? super RetryDownloadByTaskIdContinuation> continuation) {
        super(2, continuation);
        this.manager = manager;
        this.taskId = taskId;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the completion continuation differs between copies.
        return (Continuation) new RetryDownloadByTaskIdContinuation(this.manager, this.taskId, this.downloadUrl, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RetryDownloadByTaskIdContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.retryDownloadByTaskId$1");
        // The returned marker is discarded, since this body makes no suspending call of its own.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any task lookup or restart
        // happens.
        ResultKt.throwOnFailure(result);
        TaskIdProvider task = this.manager.taskHandles.get(this.taskId);
        // An id with no handle is not treated as an error; the trace is still closed before
        // returning.
        if (task == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("CreationAsyncTaskManagerImpl@3207.retryDownloadByTaskId$1");
            return unit;
        }
        // The restart runs synchronously inside this body, and the trace section is ended on this
        // path as well as the early-return one.
        this.manager.restartTask(task, new RetryDownloadTaskInput(this.downloadUrl));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.retryDownloadByTaskId$1");
        return unit;
    }
}
