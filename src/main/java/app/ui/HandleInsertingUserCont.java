/*
 * Holds the resumption state for handleInsertingUser on a UserBaseInfoDao. When resumed, it
 * records the incoming value, sets the top bit of its label field and calls back into the dao with
 * itself as the continuation. The dao's result passes straight back to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBaseInfo;

@CoroutineStateInfo(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.room.IMUserBaseInfoDaoBase", f = "IMUserBaseInfoDaoBase.kt", l = 53, m = "handleInsertingUser")
public final class HandleInsertingUserCont extends SuspendContinuationImpl {
    public IMUserBaseInfo userToInsert;
    public Object value;
    public int handleLabelBits;
    public final UserBaseInfoDao userBaseInfoDao;

    public HandleInsertingUserCont(UserBaseInfoDao dao, Continuation<? super HandleInsertingUserCont> continuation) {
        userBaseInfoDao = dao;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // The begin and end tags must match so the trace span closes around the re-entry into the
        // dao.
        TraceLogger.begin("IMUserBaseInfoDaoBase@847c.handleInsertingUser$1");
        value = o;
        handleLabelBits |= 0x80000000;
        Object o1 = userBaseInfoDao.handleInsertingUser(null, this);
        TraceLogger.end("IMUserBaseInfoDaoBase@847c.handleInsertingUser$1");
        return o1;
    }
}
