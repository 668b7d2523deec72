/*
 * Holds the suspended state of mergeMaterialImage across its two suspension points. The receiver,
 * media source, edit model and merge state are saved here between them. On resume, invokeSuspend
 * stores the result, flags label and calls the method again with this object, inside trace
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import unnamed.MediaSource3;

// Continuation state of TimePortalResProvider.mergeMaterialImage.
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.timeportal.TimePortalResProvider", f = "TimePortalResProvider.kt", l = {422, 487}, m = "mergeMaterialImage")
public final class MergeMaterialImageContinuation extends SuspendContinuationImpl {
    public Object savedReceiver;
    public MediaSource3 mediaSource;
    public VideoPublishEditModel editModel;
    // Kept so the merge state built before a suspension is still there after it.
    public ImageMergeState mergeState;
    public Object result;
    public int label;
    public final TimePortalResProvider provider;

    public MergeMaterialImageContinuation(TimePortalResProvider timePortalResProvider, SuspendContinuation<? super MergeMaterialImageContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.provider = timePortalResProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TimePortalResProvider@4b7.mergeMaterialImage$1");
        this.result = result;
        // The sign bit marks a resume under the Kotlin coroutine convention; the lower bits still
        // hold the resume point.
        this.label |= Integer.MIN_VALUE;
        // The nulls are placeholders; the saved fields supply the real state.
        Object value = this.provider.mergeMaterialImage(null, null, null, this);
        TraceLogger.end("TimePortalResProvider@4b7.mergeMaterialImage$1");
        return value;
    }
}
