/*
 * Suspension frame for StickerEffectViewModel.fetchCategoryList. Its reference and int fields keep
 * the call's values across suspensions. When resumed, it calls fetchCategoryList again with itself
 * as the continuation, so the call carries on from label.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {309, 312, 318, 322, 323, 332, 334, 338}, m = "fetchCategoryList")
public final class FetchCategoryListContinuation2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public int label;
    public Object result;
    public final StickerEffectViewModel this$0;

    public FetchCategoryListContinuation2(StickerEffectViewModel stickerEffectViewModel, Continuation<? super FetchCategoryListContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("StickerEffectViewModel@d809.fetchCategoryList$3");
        this.result = obj;
        // Setting the sign bit of label marks this frame as being resumed, which lets
        // fetchCategoryList recognise and reuse it rather than create a fresh frame.
        this.label |= Integer.MIN_VALUE;
        Object categoryList = this.this$0.fetchCategoryList(null, null, this);
        MethodTracer.end("StickerEffectViewModel@d809.fetchCategoryList$3");
        return categoryList;
    }
}
