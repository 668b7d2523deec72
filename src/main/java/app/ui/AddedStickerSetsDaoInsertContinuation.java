/*
 * Holds the resume state for the DAO's suspending insert: the outer dao, the dao and entity in
 * use, the last resumed result, and a label. On resume it stores the incoming result and calls
 * insert$suspendImpl again with itself as the continuation.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.database.dao.AddedStickerSetsDao", f = "AddedStickerSetsDao.kt", l = {56, 57, 59}, m = "insert$suspendImpl")
public final class AddedStickerSetsDaoInsertContinuation extends SuspendContinuationImpl {
    public final /* synthetic */ AddedStickerSetsDao outerDao;
    public AddedStickerSetsDao dao;
    public StickerSetEntity entity;
    public Object result;
    public int label;

    public AddedStickerSetsDaoInsertContinuation(AddedStickerSetsDao addedStickerSetsDao, Continuation<? super AddedStickerSetsDaoInsertContinuation> continuation) {
        super((Continuation) continuation);
        this.outerDao = addedStickerSetsDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddedStickerSetsDao@88f9.insert$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so the low bits of label, the saved
        // resume point, stay intact for insert$suspendImpl.
        this.label |= Integer.MIN_VALUE;
        Object insertResult = AddedStickerSetsDao.insert$suspendImpl(this.outerDao, null, this);
        TraceLogger.end("AddedStickerSetsDao@88f9.insert$1");
        return insertResult;
    }
}
