/*
 * Saved state for resuming a suspending call on Photo2StickerTopBarComponent. The fields keep an
 * object, two Photo2StickerPerfResourceInfo values, a long and a boolean across suspensions.
 * invokeSuspend re-enters createPhotoSticker with false and returns its outcome as it is, whether
 * or not it is a suspension marker. It does no Result boxing and ends the trace before returning.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.Photo2StickerTopBarComponent", f = "Photo2StickerTopBarComponent.kt", l = {252, 261, 281, 302}, m = "nextTask")
public final class NextTaskContinuation extends ContinuationImpl {
    public Object L$0;
    public Photo2StickerPerfResourceInfo L$1;
    public Photo2StickerPerfResourceInfo L$2;
    public long J$0;
    public boolean Z$0;
    public int label;
    public Object result;
    public final Photo2StickerTopBarComponent this$0;

    public NextTaskContinuation(Photo2StickerTopBarComponent photo2StickerTopBarComponent, Continuation<? super NextTaskContinuation> completion) {
        super(completion);
        this.this$0 = photo2StickerTopBarComponent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("Photo2StickerTopBarComponent@4618.nextTask$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.createPhotoSticker(false, this);
        TraceLogger.end("Photo2StickerTopBarComponent@4618.nextTask$1");
        return outcome;
    }
}
