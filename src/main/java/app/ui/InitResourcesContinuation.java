/*
 * Keeps the suspended state of TemplateMattingTask.initResourcesIfNeeded between resumptions: the
 * model and two saved values, plus the label bits. On resume it stores the incoming result and
 * sets the high flag bit. It then re-enters the task method, passing itself, so the method
 * continues from its saved point instead of starting over.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask", f = "TemplateMattingTask.kt", l = {361, 368, 372}, m = "initResourcesIfNeeded")
public final class InitResourcesContinuation extends SuspendContinuationImpl {
    public NLETemplateModel model;
    public Object savedA;
    public Object savedB;
    public final TemplateMattingTask task;
    public int stateFlags;

    public InitResourcesContinuation(TemplateMattingTask task, Continuation<? super InitResourcesContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object savedResult) {
        TraceLogger.begin("TemplateMattingTask@e9a9.initResourcesIfNeeded$1");
        this.savedB = savedResult;
        // The set sign bit marks this object as a resumed continuation, so the re-entered method
        // reuses it rather than wrapping it in a fresh one.
        this.stateFlags |= Integer.MIN_VALUE;
        // The null argument is a placeholder; the real inputs come back from the fields spilled
        // into this object.
        Object result = this.task.initResourcesIfNeeded(null, this);
        TraceLogger.end("TemplateMattingTask@e9a9.initResourcesIfNeeded$1");
        return result;
    }
}
