/*
 * Resumption state for the dao's insertOrReplaceList, with fields for the items being inserted
 * kept alongside the resumed value. invokeSuspend records that value, sets the top bit of
 * stateBits and re-enters insertOrReplaceList with itself as the continuation.
 */
package app.ui;

@CoroutineStateInfo(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.room.IMUserBaseInfoDaoBase", f = "IMUserBaseInfoDaoBase.kt", l = 41, m = "insertOrReplaceList")
public final class InsertOrReplaceListCont extends SuspendContinuationImpl {
    public Object insertItems;
    public Object item;
    public Object currentItem;
    public Object insertValue;
    public int stateBits;
    public final UserBaseInfoDao userBaseInfoDao;

    public InsertOrReplaceListCont(UserBaseInfoDao dao, Continuation<? super InsertOrReplaceListCont> continuation) {
        userBaseInfoDao = dao;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // The trace tags name this list path, so its spans stay distinct from the single-item
        // insert.
        TraceLogger.begin("IMUserBaseInfoDaoBase@847c.insertOrReplaceList$1");
        insertValue = o;
        stateBits |= 0x80000000;
        Object o1 = userBaseInfoDao.insertOrReplaceList(null, this);
        TraceLogger.end("IMUserBaseInfoDaoBase@847c.insertOrReplaceList$1");
        return o1;
    }
}
