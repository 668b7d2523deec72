/*
 * Continuation that re-enters the audio track task's onSyncDataAsync, passing itself so the task
 * can pick up where it suspended.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.eda.datasync.task.AudioTrackEDASyncTask", f = "AudioTrackEDASyncTask.kt", l = 62, m = "updateFunctionData")
public final class AudioTrackSyncContinuation extends SuspendContinuationImpl {
    public AudioEditState state;
    /**
     * Holds the value this continuation was resumed with.
     */
    public Object result;
    public int label;
    public final AudioTrackTask task;

    public AudioTrackSyncContinuation(AudioTrackTask audioTrackTask, Continuation<? super AudioTrackSyncContinuation> continuation) {
        super(continuation);
        this.task = audioTrackTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AudioTrackEDASyncTask@bc05.updateFunctionData$1");
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // State and snapshot are passed as null; the call runs between trace begin and end
        // markers, and its return value, either a result or the coroutine suspension marker, goes
        // straight back to the caller.
        Object updateFunctionData = this.task.onSyncDataAsync(null, null, this);
        TraceLogger.end("AudioTrackEDASyncTask@bc05.updateFunctionData$1");
        return updateFunctionData;
    }
}
