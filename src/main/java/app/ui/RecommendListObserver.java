/*
 * Observer of the fragment's playbook list: on each change it refreshes the state view from the
 * current list state, posts an exposure report when the list has items, and registers a
 * PlaybookNotifyAction for UserHasLivePermission events on the fragment's data channel.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class RecommendListObserver<T> implements Observer<T> {
    public final RecommendListFragment fragment;
    public final View view;

    public RecommendListObserver(RecommendListFragment recommendListFragment, View view2) {
        this.fragment = recommendListFragment;
        this.view = view2;
    }

    @Override
    public final void onChanged(T t) {
        List list = (List) t;
        ActivePlaybookState state = (ActivePlaybookState) this.fragment.viewModel.listStateLiveData.getValue();
        // With no list state yet, updateStateView receives null rather than the INIT fallback the
        // resolver would give.
        this.fragment.updateStateView(state != null ? PlaybookFetchStateResolver.resolveFetchState(state, this.fragment.playbookType) : null);
        if (list != null && !list.isEmpty()) {
            // A null or empty list skips the post, so no exposure report is scheduled.
            HandlerHook.viewPost(this.view, new RecommendListUpdateRunnable(this.fragment));
        }
        DataChannel d = this.fragment.dataChannel;
        if (d != null) {
            // This runs on every list change, each time with a new PlaybookNotifyAction.
            d.observeEvent(this.fragment, UserHasLivePermission.class, new PlaybookNotifyAction(this.fragment));
        }
    }
}
