/*
 * Suspend frame for the view model's onRefresh. Each resume stores the incoming result, sets the
 * top bit of label and calls onRefresh again with this frame, all inside a trace section, and
 * returns whatever onRefresh returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.data.LiveModeratorListViewModel;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.data.LiveModeratorListViewModel", f = "LiveModeratorListViewModel.kt", l = 31, m = "onRefresh")
public final class ModeratorListRefreshContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final LiveModeratorListViewModel viewModel;

    public ModeratorListRefreshContinuation(LiveModeratorListViewModel liveModeratorListViewModel, CoroutineContinuation<? super ModeratorListRefreshContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = liveModeratorListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveModeratorListViewModel@45d9.onRefresh$1");
        // The sign bit of label marks the call into onRefresh as a resumption using this frame,
        // not a fresh start.
        label |= Integer.MIN_VALUE;
        this.result = obj;
        obj = this.viewModel.onRefresh(this);
        TraceLogger.end("LiveModeratorListViewModel@45d9.onRefresh$1");
        return obj;
    }
}
