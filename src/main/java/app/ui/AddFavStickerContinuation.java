/*
 * Holds the suspended state of StickerStoreHelper.addFavSticker while that function waits at a
 * suspension point, in the form of a Kotlin coroutine continuation. The saved fields keep values
 * alive across a suspension, and continuationLabel records where to resume. invokeSuspend feeds
 * the resumed result back by calling addFavSticker again with this object as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper", f = "StickerStoreHelper.kt", m = "addFavSticker", l = {926, 934, 946, 977})
public final class AddFavStickerContinuation extends SuspendContinuationImpl {
    public Object savedObject0;
    public Object savedObject1;
    public Object savedObject2;
    public Object savedObject3;
    public Object savedObject4;
    public Object savedObject5;
    public Object savedObject6;
    public Object savedObject7;
    public Object savedObject8;
    public Object savedObject9;
    public Object savedObject10;
    public long savedLong;
    public int savedInt;
    public boolean savedFlag;

    // Resume position read by addFavSticker; its high bit is also used as the resume marker set in
    // invokeSuspend.
    public int continuationLabel;
    public Object suspendResult;
    public RemoveFavStickerCallback savedRemoveCallback;
    public StickerSource savedCallback;
    public final StickerStoreHelper helper;

    public AddFavStickerContinuation(StickerStoreHelper helper, Continuation<? super AddFavStickerContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StickerStoreHelper@b376.addFavSticker$1");
        this.suspendResult = $result;
        // Setting the sign bit follows the Kotlin convention that tells the suspend function it is
        // being resumed with this continuation rather than called fresh.
        this.continuationLabel |= 0x80000000;
        Object object = this.helper.addFavSticker(null, null, null, 0L, null, 0, null, null, null, null, false, null, null, false, null, null, null, this);
        TraceLogger.end("StickerStoreHelper@b376.addFavSticker$1");
        return object;
    }
}
