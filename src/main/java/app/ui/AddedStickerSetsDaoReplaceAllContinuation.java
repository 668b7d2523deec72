/*
 * Holds the resume state for the DAO's suspending replaceAll: the outer dao, the dao in use, the
 * sticker sets, the last result and a label. On resume it records the result and calls
 * replaceAll$suspendImpl again with this object as the continuation.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.database.dao.AddedStickerSetsDao", f = "AddedStickerSetsDao.kt", l = {66, 67}, m = "replaceAll$suspendImpl")
public final class AddedStickerSetsDaoReplaceAllContinuation extends SuspendContinuationImpl {
    public final /* synthetic */ AddedStickerSetsDao outerDao;
    public AddedStickerSetsDao dao;
    public Object result;
    public Object stickerSets;
    public int label;

    public AddedStickerSetsDaoReplaceAllContinuation(AddedStickerSetsDao addedStickerSetsDao, Continuation<? super AddedStickerSetsDaoReplaceAllContinuation> continuation) {
        super((Continuation) continuation);
        this.outerDao = addedStickerSetsDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddedStickerSetsDao@88f9.replaceAll$1");
        this.result = obj;
        // Sets only the top bit of label and keeps its low bits, the stored resume point, before
        // re-entering replaceAll$suspendImpl.
        this.label |= Integer.MIN_VALUE;
        Object replaceResult = AddedStickerSetsDao.replaceAll$suspendImpl(this.outerDao, null, null, this);
        TraceLogger.end("AddedStickerSetsDao@88f9.replaceAll$1");
        return replaceResult;
    }
}
