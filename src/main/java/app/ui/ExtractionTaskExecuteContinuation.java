/*
 * Holds the suspended state of ExtractionTask.execute in three long slots, one object slot, the
 * resume result and a label. On resumption, invokeSuspend stores the result, sets the label's sign
 * bit and calls execute again with a null argument and this object, inside a trace section.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.framework.ExtractionTask", f = "Task.kt", l = 143, m = "execute")
public final class ExtractionTaskExecuteContinuation extends _03Yr {
    public long J$0;
    public long J$1;
    public long J$2;
    public Object L$0;
    public Object result;
    public int label;
    public final ExtractionTask this$0;

    public ExtractionTaskExecuteContinuation(ExtractionTask extractionTask, _03KS<? super ExtractionTaskExecuteContinuation> continuation) {
        super(continuation);
        this.this$0 = extractionTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ExtractionTask@f910.execute$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object executeResult = this.this$0.execute(null, this);
        TraceSection.end("ExtractionTask@f910.execute$1");
        return executeResult;
    }
}
