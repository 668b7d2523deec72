/*
 * Detaches two observers when disposed: listObserver from the list view model's liveData and
 * containerObserver from the container view model's liveData. Both view models are looked up from
 * the fragment when dispose runs, not at construction.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.donorlist.DonorListPageFragment;

public final class DonorListObserverDisposable implements DisposableResult {

    public final DonorListPageFragment fragment;
    public final Observer listObserver;
    public final Observer containerObserver;

    public DonorListObserverDisposable(
            DonorListPageFragment fragment,
            Observer listObserver,
            Observer containerObserver) {
        this.fragment = fragment;
        this.listObserver = listObserver;
        this.containerObserver = containerObserver;
    }

    @Override
    public void dispose() {
        fragment.getListViewModel().liveData
                .removeObserver(listObserver);
        fragment.getContainerViewModel().liveData
                .removeObserver(containerObserver);
    }
}
