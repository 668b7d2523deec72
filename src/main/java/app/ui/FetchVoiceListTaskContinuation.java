/*
 * Saves suspended state for PPFetchVoiceListHandler.doProcessSingleTask. Each resumption records
 * the incoming value in result, flags label and re-runs the method with this continuation. Trace
 * begin and end bracket the call, so the re-entry shows as one section.
 */
package app.ui;

@CoroutineDebugInfo(
        className = "com.ss.android.ugc.gamora.editor.audioservice.service.memeaudio.pphandlers.PPFetchVoiceListHandler",
        fileName = "PPFetchVoiceListHandler.kt",
        lineNumber = 36,
        methodName = "doProcessSingleTask")
public final class FetchVoiceListTaskContinuation extends SuspendContinuationImpl {
    public ScheduleItem task;
    public Object state;
    public Object extra;
    public Object result;
    public int label;
    public final PPFetchVoiceListHandler handler;

    public FetchVoiceListTaskContinuation(
            PPFetchVoiceListHandler handler, Continuation<? super FetchVoiceListTaskContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.begin("PPFetchVoiceListHandler@44b5.doProcessSingleTask$1");
        this.result = obj;
        // Marks the label with its sign bit so the method knows it is resuming, per the Kotlin
        // continuation convention.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.handler.doProcessSingleTask(null, null, this);
        Trace.end("PPFetchVoiceListHandler@44b5.doProcessSingleTask$1");
        return obj2;
    }
}
