/*
 * Keeps the suspended state of CatchWithStage.perform: the stage to re-enter plus input, result
 * and label slots. On resumption it calls perform again with null input and this object as its
 * continuation, and returns whatever perform returns.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.iap.arch.action.ActionCatchExtKt$catchWith$1", f = "ActionCatchExt.kt", l = {16, 18}, m = "perform")
public final class CatchWithPerformContinuation extends ContinuationImpl {
    public final CatchWithStage stage;

    public CatchWithPerformContinuation(CatchWithStage catchWithStage, Continuation<? super CatchWithPerformContinuation> continuation) {
        super((Continuation) continuation);
        this.stage = catchWithStage;
    }

    public Object input;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActionCatchExtKt@e88c.catchWith$1$perform$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so lower bits survive; a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object objPerform = this.stage.perform(null, this);
        TraceLogger.end("ActionCatchExtKt@e88c.catchWith$1$perform$1");
        return objPerform;
    }
}
