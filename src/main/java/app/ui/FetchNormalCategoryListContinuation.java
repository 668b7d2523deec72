/*
 * Resumption frame for StickerEffectViewModel.fetchNormalCategoryList. Three reference fields, two
 * ints and two booleans keep values across suspensions. label tracks the resume point, and result
 * receives the value handed to invokeSuspend.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {413, 419, 424, 425, 442, 444, 448}, m = "fetchNormalCategoryList")
public final class FetchNormalCategoryListContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object result;
    public final StickerEffectViewModel this$0;

    public FetchNormalCategoryListContinuation(StickerEffectViewModel stickerEffectViewModel, Continuation<? super FetchNormalCategoryListContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("StickerEffectViewModel@d809.fetchNormalCategoryList$1");
        this.result = obj;
        // The sign bit set in label tells fetchNormalCategoryList that this frame is returning
        // from a suspension, so it reuses the saved fields.
        this.label |= Integer.MIN_VALUE;
        Object categoryList = this.this$0.fetchNormalCategoryList(null, this);
        MethodTracer.end("StickerEffectViewModel@d809.fetchNormalCategoryList$1");
        return categoryList;
    }
}
