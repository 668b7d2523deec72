/*
 * Resumption frame for the video-upload step of ResourceUploadTask. invokeSuspend saves the
 * awaited result, sets the resumed flag in label and re-enters uploadTheaterVideos with itself.
 * The trace section around that call is labelled uploadVideo.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationMultiResourceUploadTask", f = "AICreationMultiResourceUploadTask.kt", l = {299, 324}, m = "uploadVideo")
public final class AICreationUploadVideoContinuation extends _03Yr {
    public Object L$0;
    public Object L$1;
    // Z$0 preserves a boolean local across the suspension. L$0 and L$1 preserve object locals.
    public boolean Z$0;
    public int label;
    public Object result;
    public final ResourceUploadTask this$0;

    public AICreationUploadVideoContinuation(ResourceUploadTask resourceUploadTask, _03KS<? super AICreationUploadVideoContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = resourceUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationMultiResourceUploadTask@a170.uploadVideo$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadTheaterVideos = this.this$0.uploadTheaterVideos(null, this);
        TraceLogger.end("AICreationMultiResourceUploadTask@a170.uploadVideo$1");
        return uploadTheaterVideos;
    }
}
