/*
 * Continuation for StickerStoreHelper.getSetStickerInfo, which has one suspension point. When
 * resumed, it stores the result, flags the label and calls getSetStickerInfo again with itself, so
 * the suspended call carries on. L$0 holds a value saved across that suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper", f = "StickerStoreHelper.kt", l = {1194}, m = "getSetStickerInfo")
public final class GetSetStickerInfoContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final StickerStoreHelper this$0;

    public GetSetStickerInfoContinuation(StickerStoreHelper stickerStoreHelper, Continuation<? super GetSetStickerInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerStoreHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerStoreHelper@b376.getSetStickerInfo$1");
        this.result = obj;
        // Setting the sign bit of label tells the re-entered function that this call is a
        // resumption that carries result.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.getSetStickerInfo(null, this);
        TraceSection.end("StickerStoreHelper@b376.getSetStickerInfo$1");
        return obj;
    }
}
