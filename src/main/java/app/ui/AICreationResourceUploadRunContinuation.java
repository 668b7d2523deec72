/*
 * Resumption frame for the long-running upload method of ResourceUploadTask, which has many
 * suspension points. On each resume, invokeSuspend stores the outcome, flags the frame and
 * re-enters runTask with itself, under a trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationMultiResourceUploadTask", f = "AICreationMultiResourceUploadTask.kt", l = {69, 80, 88, 110, 112, 116, 118, 130, 131, 144, 157}, m = "run")
public final class AICreationResourceUploadRunContinuation extends _03Yr {
    // L$0 to L$2 keep locals alive between suspension points. label's low bits choose the point at
    // which runTask resumes.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final ResourceUploadTask this$0;

    public AICreationResourceUploadRunContinuation(ResourceUploadTask resourceUploadTask, _03KS<? super AICreationResourceUploadRunContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = resourceUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationMultiResourceUploadTask@a170.run$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object runTask = this.this$0.runTask(null, this);
        TraceLogger.end("AICreationMultiResourceUploadTask@a170.run$1");
        return runTask;
    }
}
