/*
 * Continuation object used by ChatListBirthdayInfoUpdater.triggerFetch to keep its state across a
 * suspension. When resumed, it records the incoming result, flags its state, and calls
 * triggerFetch again with itself, so that triggerFetch carries on from where it paused.
 */
package app.ui;

/* compiled from: ChatListBirthdayInfoUpdater.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.birthdayinfo.ChatListBirthdayInfoUpdater", f = "ChatListBirthdayInfoUpdater.kt", l = {253}, m = "triggerFetch")
public final class BirthdayInfoFetchContinuation extends SuspendContinuationImpl {
    public boolean forceFetch;
    public Object result;
    public int state;
    public final ChatListBirthdayInfoUpdater updater;

    public BirthdayInfoFetchContinuation(ChatListBirthdayInfoUpdater birthdayInfoUpdater, Continuation<? super BirthdayInfoFetchContinuation> continuation) {
        super(continuation);
        this.updater = birthdayInfoUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatListBirthdayInfoUpdater@3b59.triggerFetch$1");
        this.result = obj;
        // Sets the sign bit of the state, which by the Kotlin coroutine convention marks a resumed
        // continuation rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        Object invokeSuspend = this.updater.triggerFetch(false, this);
        TraceLogger.end("ChatListBirthdayInfoUpdater@3b59.triggerFetch$1");
        return invokeSuspend;
    }
}
