/*
 * Runnable that applies a finished refresh. It passes the items and the hasMore flag to the card
 * host, then writes loadStateValue into the view model's load-state LiveData. The work runs inside
 * a named trace section, and throwables that ExceptionFilter marks as ignorable are swallowed.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.detail.ui.DetailLoadStateManager;
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class DetailRefreshTask implements Runnable {
    public final CardHost cardHost;
    public final List<Aweme> awemes;
    public final boolean hasMore;
    public final BaseDetailShareVM<ListViewModelState<Object, Object>, DiffItem, Object> viewModel;
    public final boolean loadStateValue;

    @Override
    public final void run() {
        TraceSection.begin("BaseDetailShareVM@b9a6.bindView$refreshSuccess$1$1$2");
        try {
            cardHost.onRefreshSuccess(awemes, hasMore);
            // A missing manager or LiveData skips the state write without error; the card host has
            // already been updated by then.
            DetailLoadStateManager detailLoadStateManager = viewModel.loadStateManager;
            if (detailLoadStateManager != null) {
                MutableLiveData liveData = detailLoadStateManager.loadState;
                if (liveData != null) {
                    // LiveData.setValue must run on the main thread, so this task has to be run
                    // there.
                    liveData.setValue(loadStateValue);
                }
            }
        } catch (Throwable th) {
            // Anything that is not ignorable is rethrown.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("BaseDetailShareVM@b9a6.bindView$refreshSuccess$1$1$2");
    }

    public DetailRefreshTask(CardHost cardHost, List<? extends Aweme> list, boolean z,
            BaseDetailShareVM<ListViewModelState<Object, Object>, DiffItem, Object> baseDetailShareVM, boolean z1) {
        this.cardHost = cardHost;
        this.awemes = (List<Aweme>) list;
        this.hasMore = z;
        this.viewModel = baseDetailShareVM;
        this.loadStateValue = z1;
    }
}
