/*
 * Adapter data observer on a repost panel that reacts when items are inserted at the top of the
 * list. If the first reposter in the view model's live data is the signed-in user, it posts a
 * runnable built with the fragment to the panel's scroll view. Insertions lower down, missing or
 * empty data, and a different first reposter leave the panel unchanged.
 */
package app.ui;

import app.lambda.RepostReposterClickHandlerRunnable;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelFragment;

import java.util.List;

import webcast.api.room.WebcastRoomRepostRepostersResponse;

public final class RepostReposterClickHandler extends ItemRangeObserver {
    public final RepostPanelFragment fragment;

    public RepostReposterClickHandler(RepostPanelFragment repostPanelFragment) {
        this.fragment = repostPanelFragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Only insertions that start at position 0 are checked; inserts further down are ignored.
        if (positionStart == 0) {
            LiveRepostVM liveRepostVM = this.fragment.viewModel;
            if (liveRepostVM != null) {
                LiveData repostersLiveData = liveRepostVM.getRepostersLiveData();
                if (repostersLiveData != null) {
                    List list = (List) repostersLiveData.getValue();
                    if (list != null && !list.isEmpty()) {
                        // Index 0 is read through ListProtector after the list was checked to be
                        // non-empty.
                        WebcastRoomRepostRepostersResponse.Reposter repost = (WebcastRoomRepostRepostersResponse.Reposter) ListProtector.get(list, 0);
                        RepostPanelFragment repostPanelFragment = this.fragment;
                        long current = UserService.getInstance().user().getCurrentUserId();
                        User user = repost.user;
                        // Example: current user id 42 with a first reposter id of 42 goes on; a
                        // null user or any other id returns.
                        if (user == null || current != user.getId()) {
                            return;
                        }
                        ObservableScrollView2 observableScrollView = repostPanelFragment.scrollView;
                        if (observableScrollView != null) {
                            // Posting to the view runs the runnable later on the UI thread, not
                            // inside this observer callback.
                            HandlerHook.viewPost(observableScrollView, new RepostReposterClickHandlerRunnable(repostPanelFragment, 251));
                        }
                    }
                }
            }
        }
    }
}
