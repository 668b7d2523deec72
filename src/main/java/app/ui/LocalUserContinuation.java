/*
 * Continuation for the getLocalUser suspension in ChatListUserUpdater. It stores the resumed value
 * in L$0 and re-enters fetchUser with itself, so the updater can carry on from where it suspended.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.user.ChatListIMUserUpdater", f = "ChatListIMUserUpdater.kt", l = 473, m = "getLocalUser")
public final class LocalUserContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public int label;
    public final ChatListUserUpdater updater;

    public LocalUserContinuation(final ChatListUserUpdater updater, final Continuation<? super LocalUserContinuation> completion) {
        super((Continuation)completion);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        TraceLogger.begin("ChatListIMUserUpdater@737c.getLocalUser$1");
        this.L$0 = value;
        // The sign bit of label marks the call as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        final Object result = this.updater.fetchUser(null, this);
        TraceLogger.end("ChatListIMUserUpdater@737c.getLocalUser$1");
        return result;
    }
}
