/*
 * Saves the suspended state of FavouriteStickerDao's replace-all operation. When resumed, it
 * stores the result, flags resumption on label and calls replaceAllImpl again, wrapped in a
 * tracing section.
 */
package app.ui;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.database.dao.FavouriteStickersDao",
        f = "FavouriteStickersDao.kt",
        l = {55, 56},
        m = "replaceAll$suspendImpl"
)
public final class FavouriteDaoReplaceAllContinuation extends ContinuationImpl {
    public FavouriteStickerDao L$0;
    public Object L$1;
    public Object result;
    // Index of the suspension point reached. The high bit set in invokeSuspend is the flag Kotlin
    // coroutine state machines use to tell a resumption from a new call.
    public int label;
    public final FavouriteStickerDao outer;

    public FavouriteDaoReplaceAllContinuation(FavouriteStickerDao outer, Continuation<? super FavouriteDaoReplaceAllContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.beginSection("FavouriteStickersDao@57e8.replaceAll$1");
        this.result = result;
        label |= 0x80000000;
        Object res = FavouriteStickerDao.replaceAllImpl(outer, null, null, this);
        MethodTracer.endSection("FavouriteStickersDao@57e8.replaceAll$1");
        return res;
    }
}
