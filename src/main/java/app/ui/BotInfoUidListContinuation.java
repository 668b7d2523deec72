/*
 * Continuation object for the getBotInfoAndUidList suspension in ChatListUserUpdater. It keeps its
 * state in L$0, L$1 and label, and on resumption re-enters fetchUsersWithBots with itself as the
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.user.ChatListIMUserUpdater", f = "ChatListIMUserUpdater.kt", l = 496, m = "getBotInfoAndUidList")
public final class BotInfoUidListContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public final ChatListUserUpdater updater;

    public BotInfoUidListContinuation(final ChatListUserUpdater updater, final Continuation<? super BotInfoUidListContinuation> completion) {
        super((Continuation)completion);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        TraceLogger.begin("ChatListIMUserUpdater@737c.getBotInfoAndUidList$1");
        this.L$1 = value;
        // Setting the sign bit of label marks the call below as a resumption of this continuation,
        // following the Kotlin convention for re-entering a suspend function.
        this.label |= Integer.MIN_VALUE;
        final Object result = this.updater.fetchUsersWithBots(null, null, this);
        TraceLogger.end("ChatListIMUserUpdater@737c.getBotInfoAndUidList$1");
        return result;
    }
}
