/*
 * Holds the suspended state of TemplateMattingTask.replaceNewModels. Five boxed references, three
 * saved objects and the resume value carry the function's locals across its suspension points.
 * When resumed, it records the value, sets the high flag bit and calls back into the task with
 * itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask", f = "TemplateMattingTask.kt", l = {240, 249, 257, 291}, m = "replaceNewModels")
public final class ReplaceNewModelsContinuation extends SuspendContinuationImpl {
    public ValueBox refA;
    public ValueBox refB;
    public ValueBox refC;
    public ValueBox refD;
    public ValueBox refE;
    public Object resultValue;
    public Object savedObj;
    public Object savedObj2;
    public Object savedObj3;
    public final TemplateMattingTask task;
    public int stateFlags;

    public ReplaceNewModelsContinuation(TemplateMattingTask task, Continuation<? super ReplaceNewModelsContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("TemplateMattingTask@e9a9.replaceNewModels$1");
        this.resultValue = resultValue;
        // Setting the sign bit marks a resumption, so the re-entered method restores locals from
        // these fields instead of starting over.
        this.stateFlags |= Integer.MIN_VALUE;
        Object result = this.task.replaceNewModels(null, this);
        TraceLogger.end("TemplateMattingTask@e9a9.replaceNewModels$1");
        return result;
    }
}
