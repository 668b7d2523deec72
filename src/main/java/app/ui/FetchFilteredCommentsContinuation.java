/*
 * Continuation state for the fragment's suspending fetchFilteredComments call. It holds the resume
 * result, a label for the suspension point, and a room kept across the suspension. On resume it
 * records the result, sets the label's top bit and re-enters fetchFilteredComments with itself as
 * the continuation. Trace begin and end markers wrap that call.
 */
package app.ui;

import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment", f = "CommunityFlaggedManageSheetFragment.kt", l = {310}, m = "fetchFilteredComments")
public final class FetchFilteredCommentsContinuation extends SuspendContinuationImpl {
    public Object result;
    public Room room;
    public int label;
    public final CommunityFlaggedManageSheetFragment this$0;

    public FetchFilteredCommentsContinuation(CommunityFlaggedManageSheetFragment communityFlaggedManageSheetFragment, CoroutineContinuation<? super FetchFilteredCommentsContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = communityFlaggedManageSheetFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommunityFlaggedManageSheetFragment@2faa.fetchFilteredComments$1");
        this.result = obj;
        // The sign bit flags this call as a resumption; the lower bits keep the suspension point
        // the callee stored.
        this.label |= Integer.MIN_VALUE;
        Object fetchFilteredComments = this.this$0.fetchFilteredComments(this);
        TraceLogger.end("CommunityFlaggedManageSheetFragment@2faa.fetchFilteredComments$1");
        return fetchFilteredComments;
    }
}
