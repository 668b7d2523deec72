/*
 * Continuation for the view model's suspending onRefresh. When resumed, it stores the result,
 * flags itself, and calls onRefresh again with itself, so the call carries on from the step saved
 * in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionSearchViewModel;

public final class MentionRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VideoCaptionMentionSearchViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoCaptionMentionSearchViewModel@1e86.onRefresh$1");
        // The resumed value must be stored before re-entry, because onRefresh reads it from this
        // continuation.
        this.result = obj;
        // The sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // May return the suspension marker instead of a value if onRefresh suspends again.
        obj = this.viewModel.onRefresh(this);
        TraceLogger.end("VideoCaptionMentionSearchViewModel@1e86.onRefresh$1");
        return obj;
    }

    public MentionRefreshContinuation(VideoCaptionMentionSearchViewModel videoCaptionMentionSearchViewModel, Continuation continuation) {
        this.viewModel = videoCaptionMentionSearchViewModel;
        super(continuation);
    }
}
