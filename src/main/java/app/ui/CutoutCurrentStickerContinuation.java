/*
 * Saved state for resuming the suspending cutoutCurrentSticker call on
 * Photo2StickerCutoutController. The long and CutoutTarget fields keep values across a suspension.
 * invokeSuspend re-enters the call inside a TraceLogger begin/end pair, and the trace is ended on
 * both return paths.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.cutout.Photo2StickerCutoutComponent", f = "Photo2StickerCutoutComponent.kt", l = {61}, m = "cutoutCurrentSticker-IoAF18A")
public final class CutoutCurrentStickerContinuation extends ContinuationImpl {
    public long J$0;
    public CutoutTarget L$0;
    public Object result;
    public int label;
    public final Photo2StickerCutoutController this$0;

    public CutoutCurrentStickerContinuation(Photo2StickerCutoutController photo2StickerCutoutController, Continuation<? super CutoutCurrentStickerContinuation> completion) {
        super(completion);
        this.this$0 = photo2StickerCutoutController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("Photo2StickerCutoutComponent@7c07.cutoutCurrentSticker$1");
        this.result = $result;
        // Sets the sign bit of label, the flag Kotlin's state machine uses to recognize the
        // re-entered call as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        Object it$iv$iv = this.this$0.cutoutCurrentSticker(this);
        if (it$iv$iv == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("Photo2StickerCutoutComponent@7c07.cutoutCurrentSticker$1");
            return it$iv$iv;
        }
        // When the call finishes without suspending, its value is wrapped with Result.box_impl
        // before it is returned.
        Result boxed = Result.box_impl(it$iv$iv);
        TraceLogger.end("Photo2StickerCutoutComponent@7c07.cutoutCurrentSticker$1");
        return boxed;
    }
}
