/*
 * Holds resumption state (savedState, result, label) for the helper's getFromSystemAlbumThumbnail
 * and, when resumed, re-enters that method with itself as the continuation.
 */
package app.ui;

import X._03KS;
import X._03Yr;

@SuspendMetadata(
        f = "EPTrackFramePreLoader.kt",
        l = { 127 },
        c = "com.ss.android.ugc.gamora.editorpro.album.EPTrackFramePreLoader",
        m = "getFromSystemAlbumThumbnail"
)
public final class AlbumThumbnailContinuation extends _03Yr {
    public Object savedState;
    public Object result;
    public int label;
    public final FrameCacheHelper helper;

    public AlbumThumbnailContinuation(FrameCacheHelper helper, _03KS<? super AlbumThumbnailContinuation> completion) {
        super((_03KS) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("EPTrackFramePreLoader@5498.getFromSystemAlbumThumbnail$1");
        // Stores the resumed value, sets label's sign bit and calls back with null for the other
        // three arguments; the method's result passes through unchanged between the trace begin
        // and end markers.
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.getFromSystemAlbumThumbnail(null, null, null, this);
        TraceLogger.end("EPTrackFramePreLoader@5498.getFromSystemAlbumThumbnail$1");
        return outcome;
    }
}
