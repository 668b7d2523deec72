/*
 * Resumption state for the dao's insertOrReplace. invokeSuspend stores the resumed value, sets the
 * top bit of stateBits and re-enters insertOrReplace with this object as its continuation, all
 * inside a trace span.
 */
package app.ui;

@CoroutineStateInfo(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.room.IMUserBaseInfoDaoBase", f = "IMUserBaseInfoDaoBase.kt", l = 33, m = "insertOrReplace")
public final class InsertOrReplaceCont extends SuspendContinuationImpl {
    public Object insertValue;
    public int stateBits;
    public final UserBaseInfoDao userBaseInfoDao;

    public InsertOrReplaceCont(UserBaseInfoDao dao, Continuation<? super InsertOrReplaceCont> continuation) {
        userBaseInfoDao = dao;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("IMUserBaseInfoDaoBase@847c.insertOrReplace$1");
        insertValue = o;
        stateBits |= 0x80000000;
        // Whatever the dao returns is handed back unchanged once the span is closed.
        Object o1 = userBaseInfoDao.insertOrReplace(null, this);
        TraceLogger.end("IMUserBaseInfoDaoBase@847c.insertOrReplace$1");
        return o1;
    }
}
