/*
 * Continuation object for the preload task's suspending execute. session and timestamp give that
 * method places to keep values across a suspension. On resume it stores the result, marks the
 * label and calls execute with itself, so the state machine picks up where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.smoothhost.OpenLivePreparationTask", f = "OpenLivePreparationTask.kt", l = {152, 142}, m = "execute")
public final class OpenLiveExecuteContinuation extends SuspendContinuationImpl {
    public SuspendDataSink session;
    public long timestamp;
    public Object result;
    public int label;
    public final StoryPodcastPreloader task;

    public OpenLiveExecuteContinuation(StoryPodcastPreloader task, Continuation<? super OpenLiveExecuteContinuation> completion) {
        super((Continuation) completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OpenLivePreparationTask@f498.execute$1");
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        Object returnValue = task.execute(this);
        TraceLogger.end("OpenLivePreparationTask@f498.execute$1");
        return returnValue;
    }
}
