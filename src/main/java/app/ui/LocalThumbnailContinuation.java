/*
 * Holds resumption state for the helper's getThumbnailFromLocalFile and, when resumed, re-enters
 * that method with itself as the continuation.
 */
package app.ui;

import X._03KS;
import X._03Yr;

@SuspendMetadata(
        f = "EPTrackFramePreLoader.kt",
        l = { 86 },
        c = "com.ss.android.ugc.gamora.editorpro.album.EPTrackFramePreLoader",
        m = "getThumbnailFromLocalFile"
)
public final class LocalThumbnailContinuation extends _03Yr {
    public Object savedState;
    public Object result;
    public int label;
    public final FrameCacheHelper helper;

    public LocalThumbnailContinuation(FrameCacheHelper helper, _03KS<? super LocalThumbnailContinuation> completion) {
        super((_03KS) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("EPTrackFramePreLoader@5498.getThumbnailFromLocalFile$1");
        // Records the resumed value, sets the sign bit of label and calls back with null for the
        // two leading arguments; the method's return value passes through between the trace
        // markers.
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.getThumbnailFromLocalFile(null, null, this);
        TraceLogger.end("EPTrackFramePreLoader@5498.getThumbnailFromLocalFile$1");
        return outcome;
    }
}
