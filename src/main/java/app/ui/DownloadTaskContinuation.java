/*
 * Carries the suspended state of DownloadAudioTask.doProcessSingleTask. Task and state are slots
 * the method can fill to keep data across a suspension, and result holds the value it is resumed
 * with. On each resume, invokeSuspend re-enters the method with this object inside a trace
 * section.
 */
package app.ui;

@CoroutineDebugInfo(
        className = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.pphandlers.PPDownloadHandler",
        fileName = "PPDownloadHandler.kt",
        lineNumber = 38,
        methodName = "doProcessSingleTask")
public final class DownloadTaskContinuation extends SuspendContinuationImpl {
    public ScheduleItem task;
    public Object state;
    public Object result;
    public int label;
    public final DownloadAudioTask handler;

    public DownloadTaskContinuation(
            DownloadAudioTask downloadAudioTask, Continuation<? super DownloadTaskContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.handler = downloadAudioTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.begin("PPDownloadHandler@9d76.doProcessSingleTask$1");
        this.result = obj;
        // The sign bit flags a resumption, following the Kotlin continuation convention that the
        // method checks.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.handler.doProcessSingleTask(null, null, this);
        Trace.end("PPDownloadHandler@9d76.doProcessSingleTask$1");
        return obj2;
    }
}
