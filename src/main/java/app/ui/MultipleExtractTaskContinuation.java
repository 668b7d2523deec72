/*
 * Holds the suspended state of ExtractAudioNode.doProcessSingleTask, the step
 * MultipleExtractPipeline runs for extraction. On each resume, invokeSuspend keeps the passed
 * value in result and re-enters the method with this object as its continuation, inside a trace
 * section.
 */
package app.ui;

@CoroutineDebugInfo(
        className = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.pphandlers.PPMultipleExtractAudioHandler",
        fileName = "PPMultipleExtractAudioHandler.kt",
        lineNumber = 38,
        methodName = "doProcessSingleTask")
public final class MultipleExtractTaskContinuation extends SuspendContinuationImpl {
    public ScheduleItem task;
    public Object state;
    public Object result;
    public int label;
    public final ExtractAudioNode handler;

    public MultipleExtractTaskContinuation(
            ExtractAudioNode handler, Continuation<? super MultipleExtractTaskContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.begin("PPMultipleExtractAudioHandler@2929.doProcessSingleTask$1");
        this.result = obj;
        // Flags the label's sign bit, the Kotlin signal that this call resumes an existing
        // continuation rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.handler.doProcessSingleTask(null, null, this);
        Trace.end("PPMultipleExtractAudioHandler@2929.doProcessSingleTask$1");
        return obj2;
    }
}
