/*
 * Lets the suspending onRefresh of InviteGroupsLoader resume. invokeSuspend records the delivered
 * result, flags the resume and calls onRefresh again with this continuation inside a named trace
 * span.
 */
package app.ui;

import kotlin.coroutines.Continuation;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.selector.selecinvitegroup.LiveSelectInviteGroupDataSourceProtocol",
        f = "LiveSelectInviteGroupDataSourceProtocol.kt",
        l = {122},
        m = "onRefresh"
)
public final class InviteGroupRefreshContinuation extends SuspendContinuationImpl {
    public int label;
    public final InviteGroupsLoader this$0;
    public Object result;

    public InviteGroupRefreshContinuation(InviteGroupsLoader inviteGroupsLoader, Continuation<? super InviteGroupRefreshContinuation> ks) {
        super((Continuation) ks);
        this.this$0 = inviteGroupsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveSelectInviteGroupDataSourceProtocol@d5c8.onRefresh$1");
        this.result = obj;
        // Under Kotlin's suspend-function convention, the sign bit on label tells a resumed call
        // apart from a fresh one.
        label |= Integer.MIN_VALUE;
        Object refreshResult = this.this$0.onRefresh(this);
        TraceLogger.end("LiveSelectInviteGroupDataSourceProtocol@d5c8.onRefresh$1");
        return refreshResult;
    }
}
