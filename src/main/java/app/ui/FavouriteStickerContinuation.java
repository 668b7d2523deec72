/*
 * Stores the suspended state of IMStickerRepository.getFavouriteSticker. On resume, it records the
 * result, flags label and calls the method again inside a tracing section.
 */
package app.ui;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.repo.StickersRepoImpl",
        f = "StickersRepoImpl.kt",
        l = 454,
        m = "getFavouriteSticker"
)
public final class FavouriteStickerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IMStickerRepository outer;

    public FavouriteStickerContinuation(IMStickerRepository outer, Continuation<? super FavouriteStickerContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.beginSection("StickersRepoImpl@99ec.getFavouriteSticker$1");
        // The resumed value is saved before the call, so it is already in place when the method
        // re-enters.
        this.result = result;
        label |= 0x80000000;
        Object res = outer.getFavouriteSticker(null, this);
        MethodTracer.endSection("StickersRepoImpl@99ec.getFavouriteSticker$1");
        return res;
    }
}
