/*
 * Resumption frame for the suspending run of AsyncTask3. It stores the label and the value
 * delivered on resume so that the owner's state machine can continue where it stopped.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.composer.task.BaseComposeAsyncTask", f = "BaseComposeAsyncTask.kt", l = {15}, m = "run$suspendImpl")
public final class ComposeAsyncTaskRunContinuation<PARAM, RESULT> extends ContinuationImpl2 {
    public AsyncTask3 task;
    public Object result;
    public int label;
    public final AsyncTask3<PARAM, RESULT> owner;

    public ComposeAsyncTaskRunContinuation(AsyncTask3<PARAM, RESULT> asyncTask3, Continuation<? super ComposeAsyncTaskRunContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = asyncTask3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section covers only this resumption and closes once runSuspendImpl returns,
        // whether the task finished or suspended again.
        TraceLogger.begin("BaseComposeAsyncTask@d794.run$1");
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, the usual Kotlin coroutine signal that
        // an existing frame is being reused.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null for the parameter and this frame as the continuation; the saved
        // label and result decide where execution picks up.
        Object runResult = AsyncTask3.runSuspendImpl(this.owner, null, this);
        TraceLogger.end("BaseComposeAsyncTask@d794.run$1");
        return runResult;
    }
}
