/*
 * Continuation for a photo-compression call that keeps image quality out of the request. Besides
 * the compressor and resume value, it has three extra slots and an IAVProcessService slot for
 * state kept across a suspension. On resume it sets the sign bit of stateFlags and calls
 * compressPhotoWithoutQuality again with itself, returning that result.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.commonalbum.utils.LsAlbumPhotoUtils",
        f = "LsAlbumPhotoUtils.kt", l = {145}, m = "compressPhotoWithoutQuality")
public final class CompressPhotoContinuation extends SuspendContinuationImpl {
    public final ImageCompressor3 compressor;
    public IAVProcessService savedInput;
    public Object savedResult;
    public Object savedValue;
    public Object savedOutput;
    public int stateFlags;

    public CompressPhotoContinuation(ImageCompressor3 compressor,
                                     Continuation<? super CompressPhotoContinuation> completion) {
        super((Continuation) completion);
        this.compressor = compressor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LsAlbumPhotoUtils@6549.compressPhotoWithoutQuality$1");
        this.savedResult = result;
        // Setting bit 31 leaves the low bits intact, e.g. 1 becomes 0x80000001.
        this.stateFlags |= Integer.MIN_VALUE;
        // Nulls stand in for the two arguments; the callee gets its context from this
        // continuation.
        Object res = compressor.compressPhotoWithoutQuality(null, null, this);
        TraceLogger.end("LsAlbumPhotoUtils@6549.compressPhotoWithoutQuality$1");
        return res;
    }
}
