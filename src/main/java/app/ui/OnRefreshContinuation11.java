/*
 * Holds the suspension state for GroupChatWithStoryShareViewModel.onRefresh. When the coroutine
 * resumes, invokeSuspend stores the outcome, flags the resumption, and re-enters onRefresh with
 * this object as its continuation. The value it returns, which may be the final result or another
 * suspension, is handed straight back to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel", f = "GroupChatWithStoryShareViewModel.kt", l = {105}, m = "onRefresh")
public final class OnRefreshContinuation11 extends ContinuationImpl {
    // Outcome of the suspended step, stored before re-entry so onRefresh can read it when it
    // resumes.
    public Object result;
    public int resumeState;
    public final GroupChatWithStoryShareViewModel viewModel;

    public OnRefreshContinuation11(GroupChatWithStoryShareViewModel groupChatWithStoryShareViewModel, Continuation<? super OnRefreshContinuation11> continuation) {
        viewModel = groupChatWithStoryShareViewModel;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The trace markers bracket only the re-entry call.
        TraceLogger.begin("GroupChatWithStoryShareViewModel@b696.onRefresh$1");
        result = outcome;
        // High bit marks the call as a resumption of this continuation.
        resumeState |= Integer.MIN_VALUE;
        Object objOnRefresh = viewModel.onRefresh(this);
        TraceLogger.end("GroupChatWithStoryShareViewModel@b696.onRefresh$1");
        return objOnRefresh;
    }
}
