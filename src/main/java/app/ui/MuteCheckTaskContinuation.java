/*
 * Holds the suspended state of MuteCheckAudioTask.doProcessSingleTask with only task, result and
 * label. invokeSuspend stores the resumed value and re-runs the method with this continuation
 * inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(
        className = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.pphandlers.PPMuteCheckHandler",
        fileName = "PPMuteCheckHandler.kt",
        lineNumber = 30,
        methodName = "doProcessSingleTask")
public final class MuteCheckTaskContinuation extends SuspendContinuationImpl {
    public ScheduleItem task;
    public Object result;
    public int label;
    public final MuteCheckAudioTask handler;

    public MuteCheckTaskContinuation(
            MuteCheckAudioTask handler, Continuation<? super MuteCheckTaskContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.begin("PPMuteCheckHandler@587e.doProcessSingleTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for context and task because a resumed call takes them from this
        // continuation.
        Object obj2 = this.handler.doProcessSingleTask(null, null, this);
        Trace.end("PPMuteCheckHandler@587e.doProcessSingleTask$1");
        return obj2;
    }
}
