/*
 * Resumption frame for the video-upload step of MultiResourceUploadTask. invokeSuspend saves the
 * awaited outcome, sets the sign bit of label and calls uploadVideos again with this frame. A
 * trace section labelled uploadVideo surrounds that call.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.MultiResourceUploadTask", f = "MultiResourceUploadTask.kt", l = {245, 267}, m = "uploadVideo")
public final class MultiResourceUploadVideoContinuation extends _03Yr {
    // Two object locals are kept here while uploadVideos is suspended.
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final MultiResourceUploadTask this$0;

    public MultiResourceUploadVideoContinuation(MultiResourceUploadTask multiResourceUploadTask, _03KS<? super MultiResourceUploadVideoContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = multiResourceUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MultiResourceUploadTask@eeac.uploadVideo$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadVideos = this.this$0.uploadVideos(null, this);
        TraceLogger.end("MultiResourceUploadTask@eeac.uploadVideo$1");
        return uploadVideos;
    }
}
