/*
 * Suspend frame for updateModeratorSharePermission. Each resume stores the incoming result, sets
 * the top bit of label and re-enters the view model's setModerator with this frame, all inside a
 * trace section named for that method. moderatorId and state are kept on the frame alongside label
 * and result.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.data.LiveModeratorListViewModel;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.data.LiveModeratorListViewModel", f = "LiveModeratorListViewModel.kt", l = 60, m = "updateModeratorSharePermission")
public final class ModeratorSharePermissionContinuation extends SuspendContinuationImpl {
    public long moderatorId;
    public int label;
    public Object result;
    public int state;

    public final LiveModeratorListViewModel viewModel;

    public ModeratorSharePermissionContinuation(LiveModeratorListViewModel liveModeratorListViewModel, CoroutineContinuation<? super ModeratorSharePermissionContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = liveModeratorListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveModeratorListViewModel@45d9.updateModeratorSharePermission$1");
        // The sign bit of label marks the following setModerator call as a resumption using this
        // frame.
        label |= Integer.MIN_VALUE;
        this.result = obj;
        obj = this.viewModel.setModerator(0, 0, null, this);
        TraceLogger.end("LiveModeratorListViewModel@45d9.updateModeratorSharePermission$1");
        // The value from setModerator is returned unchanged, after the trace section is closed.
        return obj;
    }
}
