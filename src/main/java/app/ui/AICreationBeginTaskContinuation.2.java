/*
 * Resumption frame that carries one ImageUploadTaskInput across a suspension of
 * ResourceUploadTask. invokeSuspend saves the resumed value, sets the sign bit of label and calls
 * recordInputFileInfo again with this frame. The trace section around that call is labelled
 * beginTask.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationMultiResourceUploadTask", f = "AICreationMultiResourceUploadTask.kt", l = {168, 182}, m = "beginTask")
public final class AICreationBeginTaskContinuation extends _03Yr {
    // The task input is kept here across the suspension, so it is still available when the method
    // resumes.
    public ImageUploadTaskInput L$0;
    public int label;
    public Object result;
    public final ResourceUploadTask this$0;

    public AICreationBeginTaskContinuation(ResourceUploadTask resourceUploadTask, _03KS<? super AICreationBeginTaskContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = resourceUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationMultiResourceUploadTask@a170.beginTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object recordInputFileInfo = this.this$0.recordInputFileInfo(null, this);
        TraceLogger.end("AICreationMultiResourceUploadTask@a170.beginTask$1");
        return recordInputFileInfo;
    }
}
