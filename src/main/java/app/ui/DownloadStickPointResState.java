/*
 * Continuation state for a suspended CutOptimizedVideoChosenHandler.downloadStickPointRes call:
 * fields hold its label, results, context, edit model and music, and invokeSuspend re-enters that
 * method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler", f = "CutOptimizedVideoChosenHandler.kt", l = {2779,
        3837}, m = "downloadStickPointRes")
public final class DownloadStickPointResState extends ContinuationImpl {
    public ShortVideoContext shortVideoContext;
    public int label;
    public Object pendingResult;
    public Object resumeResult;
    public VideoPublishEditModel editModel;
    public AVMusic music;
    public final CutOptimizedVideoChosenHandler handler;

    public DownloadStickPointResState(CutOptimizedVideoChosenHandler handler, Continuation<? super DownloadStickPointResState> completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.downloadStickPointRes$1");
        // The resumed value is stored before re-entry so it is available from this object.
        this.resumeResult = o;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        // Every argument except the continuation is null or false; the handler's return value is
        // passed back unchanged.
        Object o1 = handler.downloadStickPointRes(null, null, null,
                false, null, this);
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.downloadStickPointRes$1");
        return o1;
    }
}
