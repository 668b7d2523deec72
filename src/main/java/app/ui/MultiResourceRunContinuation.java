/*
 * Resumption frame for the main run method of MultiResourceUploadTask, which suspends at many
 * points. invokeSuspend stores the awaited result, marks the frame as resumed and re-enters
 * runTask with itself, inside a trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.MultiResourceUploadTask", f = "MultiResourceUploadTask.kt", l = {54, 55, 62, 82, 84, 88, 90, 94, 95, 108, 116}, m = "run")
public final class MultiResourceRunContinuation extends _03Yr {
    // L$0 to L$2 hold locals that must survive each suspension of runTask.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final MultiResourceUploadTask this$0;

    public MultiResourceRunContinuation(MultiResourceUploadTask multiResourceUploadTask, _03KS<? super MultiResourceRunContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = multiResourceUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MultiResourceUploadTask@eeac.run$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object execute = this.this$0.runTask(null, this);
        TraceLogger.end("MultiResourceUploadTask@eeac.run$1");
        return execute;
    }
}
