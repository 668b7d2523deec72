/*
 * Observer that acts only on a null value. It unregisters itself from the photo-selection
 * LiveData, posts a FragmentRunnable (code 39) to the fragment's view, sets the default enter-from
 * to click_explore_card, and asks the fragment to refresh. Non-null values are ignored.
 */
package app.ui;

import app.runnable.FragmentRunnable;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment;
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;

public final class ExploreFeedFragmentObserver implements Observer {
    public final BaseExploreFeedFragment fragment;

    public ExploreFeedFragmentObserver(BaseExploreFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if (value == null) {
            // Removing itself first means a later null emission cannot trigger a second refresh.
            PhotoSelectionHolder.selectionLiveData.removeObserver(this);
            View view = this.fragment.getView();
            // When the fragment has no view, the post is skipped but the enter-from change and the
            // refresh still happen.
            if (view != null) {
                HandlerHook.viewPost(view, new FragmentRunnable(this.fragment, 39));
            }
            ExploreFeedListViewModel.defaultEnterFrom = "click_explore_card";
            this.fragment.requestRefresh(Boolean.TRUE);
        }
    }
}
