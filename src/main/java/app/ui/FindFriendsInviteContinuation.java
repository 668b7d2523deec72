/*
 * Holds the resume state for the suspending onClickInviteFriends call on
 * FindFriendsButtonInteractionUtil. On resume it stores the result, flags the label, and calls
 * that method again with itself as the continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.ffp.util.FindFriendsButtonInteractionUtil", f = "FindFriendsButtonInteractionUtil.kt", l = {72}, m = "onClickInviteFriends")
public final class FindFriendsInviteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // The util instance to re-enter; it is fixed by the constructor and never changes.
    public final FindFriendsButtonInteractionUtil this$0;

    public FindFriendsInviteContinuation(FindFriendsButtonInteractionUtil findFriendsButtonInteractionUtil, Continuation<? super FindFriendsInviteContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = findFriendsButtonInteractionUtil;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FindFriendsButtonInteractionUtil@4a6a.onClickInviteFriends$1");
        this.result = obj;
        // Only the sign bit is added, so a label of 1 becomes 0x80000001 and the step number stays
        // readable.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null on re-entry, and the call's return value is handed
        // back unchanged.
        Object object = this.this$0.onClickInviteFriends(null, this);
        TraceSection.end("FindFriendsButtonInteractionUtil@4a6a.onClickInviteFriends$1");
        return object;
    }
}
