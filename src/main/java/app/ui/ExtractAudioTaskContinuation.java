/*
 * Keeps the suspended state of ExtractAudioTask.doProcessSingleTask, whose data can sit in task,
 * state and extra across a suspension. invokeSuspend stores the resumed value in result, then
 * calls the method again with this continuation inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(
        className = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.pphandlers.PPExtractAudioHandler",
        fileName = "PPExtractAudioHandler.kt",
        lineNumber = 39,
        methodName = "doProcessSingleTask")
public final class ExtractAudioTaskContinuation extends SuspendContinuationImpl {
    public ScheduleItem task;
    public Object state;
    public Object extra;
    public Object result;
    public int label;
    public final ExtractAudioTask handler;

    public ExtractAudioTaskContinuation(
            ExtractAudioTask handler, Continuation<? super ExtractAudioTaskContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.begin("PPExtractAudioHandler@ea69.doProcessSingleTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null arguments suffice because on resumption the method reads what it needs from this
        // continuation.
        Object obj2 = this.handler.doProcessSingleTask(null, null, this);
        Trace.end("PPExtractAudioHandler@ea69.doProcessSingleTask$1");
        return obj2;
    }
}
