/*
 * Saved state for resuming the suspending cutoutBitmap call on Photo2StickerCutoutController. L$0,
 * L$1 and J$0 keep an object, a CutoutTarget and a long across a suspension. invokeSuspend stores
 * the resumed value, sets label's sign bit and re-enters the call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.cutout.Photo2StickerCutoutComponent", f = "Photo2StickerCutoutComponent.kt", l = {109}, m = "cutoutWithBitmap-gIAlu-s")
public final class CutoutWithBitmapContinuation extends ContinuationImpl {
    public Object L$0;
    public CutoutTarget L$1;
    public long J$0;
    public int label;
    public Object result;
    public final Photo2StickerCutoutController this$0;

    public CutoutWithBitmapContinuation(Photo2StickerCutoutController photo2StickerCutoutController, Continuation<? super CutoutWithBitmapContinuation> completion) {
        super(completion);
        this.this$0 = photo2StickerCutoutController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("Photo2StickerCutoutComponent@7c07.cutoutWithBitmap$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null as the first argument. A suspension marker is returned unchanged;
        // any other value is boxed as a Result, with the trace ended on either path.
        Object it$iv$iv = this.this$0.cutoutBitmap(null, this);
        if (it$iv$iv == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("Photo2StickerCutoutComponent@7c07.cutoutWithBitmap$1");
            return it$iv$iv;
        }
        Result boxed = Result.box_impl(it$iv$iv);
        TraceLogger.end("Photo2StickerCutoutComponent@7c07.cutoutWithBitmap$1");
        return boxed;
    }
}
