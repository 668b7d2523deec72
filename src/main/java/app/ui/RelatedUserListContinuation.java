/*
 * Holds the state of a suspended getAndInsertRelatedUserList call on a FriendsDataSource. The
 * user, flag and time fields keep values across suspension, and invokeSuspend calls back into the
 * method.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.relation.usercard.source.UserCardDataSource", f = "UserCardDataSource.kt", l = {276}, m = "getAndInsertRelatedUserList")
public final class RelatedUserListContinuation extends SuspendContinuationImpl {
    public RecUser user;
    public boolean flag;
    public long time;
    public Object result;
    public int label;
    public final FriendsDataSource dataSource;

    public RelatedUserListContinuation(FriendsDataSource userCardDataSource, Continuation<? super RelatedUserListContinuation> p1) {
        super((Continuation) p1);
        this.dataSource = userCardDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserCardDataSource@8e56.getAndInsertRelatedUserList$1");
        this.result = obj;
        // The sign bit in label marks a resumption, so the method reuses this continuation and its
        // saved fields.
        this.label |= Integer.MIN_VALUE;
        // null and false stand in for the regular arguments. On this path the method reads them
        // from user and flag above.
        Object andInsertRelatedUserList = this.dataSource.getAndInsertRelatedUserList(null, false, this);
        TraceLogger.end("UserCardDataSource@8e56.getAndInsertRelatedUserList$1");
        return andInsertRelatedUserList;
    }
}
