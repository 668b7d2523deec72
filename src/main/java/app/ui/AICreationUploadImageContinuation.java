/*
 * Resumption frame for the image-upload step of ResourceUploadTask. invokeSuspend records the
 * awaited result, marks the frame as resumed and calls uploadAvatarImages again with this frame.
 * That call is bracketed by a trace section labelled uploadImage.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationMultiResourceUploadTask", f = "AICreationMultiResourceUploadTask.kt", l = {209, 224}, m = "uploadImage")
public final class AICreationUploadImageContinuation extends _03Yr {
    public Object L$0;
    public Object L$1;
    // Z$0 keeps a boolean local across the suspension, alongside the two object slots L$0 and L$1.
    public boolean Z$0;
    public int label;
    public Object result;
    public final ResourceUploadTask this$0;

    public AICreationUploadImageContinuation(ResourceUploadTask resourceUploadTask, _03KS<? super AICreationUploadImageContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = resourceUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationMultiResourceUploadTask@a170.uploadImage$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadAvatarImages = this.this$0.uploadAvatarImages(null, this);
        TraceLogger.end("AICreationMultiResourceUploadTask@a170.uploadImage$1");
        return uploadAvatarImages;
    }
}
