/*
 * Resumption holder for IMUserService.getUserListByUids. invokeSuspend stores the resumed value
 * and sets the sign bit of label. It then calls getUserListByUids again with null for the first
 * two arguments, itself as the continuation and false for the three trailing flags, and returns
 * the result unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.IMUserRepository", f = "IMUserRepository.kt", l = 73, m = "getUserListByUids")
public final class IMUserListByUidsContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ IMUserService userService;

    public IMUserListByUidsContinuation(IMUserService iMUserService, Continuation<? super IMUserListByUidsContinuation> continuation) {
        super((Continuation) continuation);
        this.userService = iMUserService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserRepository@4cbc.getUserListByUids$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object users = this.userService.getUserListByUids(null, null, this, false, false, false);
        TraceLogger.end("IMUserRepository@4cbc.getUserListByUids$1");
        return users;
    }
}
