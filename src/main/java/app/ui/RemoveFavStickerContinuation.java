/*
 * Continuation for StickerStoreHelper.removeFavSticker, whose metadata lists four suspension
 * points. The L$ and I$ fields hold locals saved across those suspensions. invokeSuspend stores
 * the result, flags the label and calls removeFavSticker again with this object so it continues
 * from its last suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper", f = "StickerStoreHelper.kt", l = {1084, 1092, 1116, 1133}, m = "removeFavSticker")
public final class RemoveFavStickerContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    // The only saved local kept with its own type, a FavStickerRecord; I$0 below saves an int.
    public FavStickerRecord L$7;
    public Object L$8;
    public int I$0;
    public Object result;
    public int label;
    public final StickerStoreHelper this$0;

    public RemoveFavStickerContinuation(StickerStoreHelper stickerStoreHelper, Continuation<? super RemoveFavStickerContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerStoreHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerStoreHelper@b376.removeFavSticker$1");
        this.result = obj;
        // Setting the sign bit of label tells removeFavSticker that this call is a resumption that
        // carries result.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.removeFavSticker(null, null, null, null, null, null, null, null, null, this);
        TraceSection.end("StickerStoreHelper@b376.removeFavSticker$1");
        return obj;
    }
}
