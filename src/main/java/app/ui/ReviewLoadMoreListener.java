/*
 * Paging callbacks for a tab fragment: onRefresh and onLoadMore both fetch the fragment's tab view
 * model, make sure it has dispatchers, and launch a LoadRequest on its dispatcher with the
 * matching LoadAction, the stored view model owner and the caller's completion. The page index
 * given to onLoadMore is unboxed but not passed on; the request carries only the action.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.SearchProsConsTabFragment;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsTabAssemViewModel;

public final class ReviewLoadMoreListener extends ListStateProvider {

	public final SearchProsConsTabFragment fragment;
	public final ViewModelOwner viewModelOwner;

	public ReviewLoadMoreListener(final SearchProsConsTabFragment fragment,
			final ViewModelOwner viewModelOwner) {
		super(0);
		this.fragment = fragment;
		this.viewModelOwner = viewModelOwner;
	}

	@Override
	public final void onRefresh(final _03KS completion) {
		final SearchProsConsTabAssemViewModel vm = this.fragment.getTabAssemViewModel2();
		// Lazily create the view model's dispatchers under the view model's lock
		TTDispatchers dispatchers = vm.dispatchers;
		// Double-checked: the unlocked read skips locking once the field is set, and the second
		// read inside the lock stops two threads from both assigning; onLoadMore uses the same
		// lock on the view model.
		if (dispatchers == null) {
			synchronized (vm) {
				dispatchers = vm.dispatchers;
				if (dispatchers == null) {
					dispatchers = (TTDispatchers) AdServiceSingletons.getDispatchers();
					vm.dispatchers = dispatchers;
				}
			}
		}
		CoroutineLauncher2.launchInAssemViewModel(
				vm,
				dispatchers.dispatcher,
				new LoadRequest(LoadAction.REFRESH, vm, this.viewModelOwner, completion, null)
		);
	}

	@Override
	public final void onLoadMore(final _03KS completion, final Object index) {
		((Number) index).intValue();
		final SearchProsConsTabAssemViewModel vm = this.fragment.getTabAssemViewModel2();
		// Lazily create the view model's dispatchers under the view model's lock
		TTDispatchers dispatchers = vm.dispatchers;
		if (dispatchers == null) {
			synchronized (vm) {
				dispatchers = vm.dispatchers;
				if (dispatchers == null) {
					dispatchers = (TTDispatchers) AdServiceSingletons.getDispatchers();
					vm.dispatchers = dispatchers;
				}
			}
		}
		CoroutineLauncher2.launchInAssemViewModel(
				vm,
				dispatchers.dispatcher,
				new LoadRequest(LoadAction.LOAD_MORE, vm, this.viewModelOwner, completion, null)
		);
	}
}
