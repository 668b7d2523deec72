/*
 * Holds the suspension state for GroupChatWithStoryShareViewModel.onLoadMore. When the coroutine
 * resumes, invokeSuspend stores the outcome, flags the resumption, and re-enters onLoadMore with
 * this object as its continuation. The value it returns, which may be the final result or another
 * suspension, is handed straight back to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel", f = "GroupChatWithStoryShareViewModel.kt", l = {148}, m = "onLoadMore")
public final class OnLoadMoreContinuation13 extends ContinuationImpl {
    // Outcome of the suspended step, stored before re-entry so onLoadMore can read it when it
    // resumes.
    public Object result;
    public int resumeState;
    public final GroupChatWithStoryShareViewModel viewModel;

    public OnLoadMoreContinuation13(GroupChatWithStoryShareViewModel groupChatWithStoryShareViewModel, Continuation<? super OnLoadMoreContinuation13> continuation) {
        viewModel = groupChatWithStoryShareViewModel;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The trace markers bracket only the re-entry call.
        TraceLogger.begin("GroupChatWithStoryShareViewModel@b696.onLoadMore$1");
        result = outcome;
        // High bit marks the call as a resumption of this continuation.
        resumeState |= Integer.MIN_VALUE;
        Object objOnLoadMore = viewModel.onLoadMore(0L, this);
        TraceLogger.end("GroupChatWithStoryShareViewModel@b696.onLoadMore$1");
        return objOnLoadMore;
    }
}
