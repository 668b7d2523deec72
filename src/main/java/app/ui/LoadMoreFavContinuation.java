/*
 * Keeps the suspended state of IMStickerRepository.loadMoreFavouriteStickers. Resuming saves the
 * result, sets the high bit of label and re-enters the method under a tracing section.
 */
package app.ui;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.repo.StickersRepoImpl",
        f = "StickersRepoImpl.kt",
        l = {405, 420},
        m = "loadMoreFavouriteStickers"
)
public final class LoadMoreFavContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final IMStickerRepository outer;

    public LoadMoreFavContinuation(IMStickerRepository outer, Continuation<? super LoadMoreFavContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.beginSection("StickersRepoImpl@99ec.loadMoreFavouriteStickers$1");
        this.result = result;
        label |= 0x80000000;
        // Whatever the method returns, a value or the suspension marker, is passed straight back
        // after the tracing section closes.
        Object res = outer.loadMoreFavouriteStickers(this);
        MethodTracer.endSection("StickersRepoImpl@99ec.loadMoreFavouriteStickers$1");
        return res;
    }
}
