/*
 * Follow-result listener for one creator in FollowCreatorsViewModel. On error, it posts a task to
 * the main looper and maps the creator's current followStatus to a button state. It applies that
 * state through updateSelection, then launches FollowStateSyncTask in the view model's scope with
 * the same state. Success does nothing.
 */
package app.ui;

import app.tasks.DispatchRunnable;

import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel;

public final class FollowActionCallback implements FollowResultListener {
    public final CreatorData creator;
    public final FollowCreatorsViewModel model;

    public FollowActionCallback(FollowCreatorsViewModel followCreatorsViewModel, CreatorData creatorData) {
        this.model = followCreatorsViewModel;
        this.creator = creatorData;
    }

    @Override
    public final void onError(Exception error) {
        FollowActionRequest requestState;
        // The Handler is bound to the main Looper, so the posted task runs on the main thread.
        ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()), new DispatchRunnable(this.model, 19));
        CreatorData creatorData = this.creator;
        // Restore the button state from the creator's current follow status
        int i = creatorData.followStatus;
        // Mapping: -1 or 0 gives TO_FOLLOW, 1 or 2 gives FOLLOWING, 4 gives REQUESTED, and any
        // other value, such as 3, gives TO_FOLLOW.
        if (i != -1 && i != 0) {
            if (i != 1 && i != 2) {
                if (i != 4) {
                    requestState = FollowActionRequest.TO_FOLLOW;
                } else {
                    requestState = FollowActionRequest.REQUESTED;
                }
            } else {
                requestState = FollowActionRequest.FOLLOWING;
            }
        } else {
            requestState = FollowActionRequest.TO_FOLLOW;
        }
        // The view model already holds the restored state when the sync task is launched.
        this.model.updateSelection(this.creator, requestState);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null, new FollowStateSyncTask(this.model, this.creator, requestState, null), 3);
    }

    @Override
    public final void onSuccess() {
    }
}
