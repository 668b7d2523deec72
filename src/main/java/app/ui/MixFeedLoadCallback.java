/*
 * Page-state callback that ties a mix feed's load phases to a status view and a list. A refresh
 * start shows loading. A refresh end either hands the status view to the mix feed manager, when
 * the list has no items, or hides it. A refresh error shows a toast and then a status carrying a
 * description. Next-page loading goes to a helper, and next-page results and errors do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.mixdetail.MixFeedManagerAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class MixFeedLoadCallback extends PageStateDispatcher {
	public final StatusView statusView;
	public final CommentRecyclerView recyclerView;
	public final MixFeedManagerAssem mixFeedManager;

	public MixFeedLoadCallback(CommentRecyclerView recyclerView, StatusView statusView, MixFeedManagerAssem mixFeedManager) {
		super();
		this.statusView = statusView;
		this.recyclerView = recyclerView;
		this.mixFeedManager = mixFeedManager;
	}

	@Override
	public final void onRefreshLoading() {
		ViewUtils2.setStatusVisibility(statusView, 0);
		statusView.showLoading();
	}

	@Override
	public final void onNextLoading() {
		FragmentUtils.handleNextLoading(mixFeedManager);
	}

	@Override
	public final void onRefreshLoaded(boolean empty) {
		// Checks the recycler's current item count; zero attaches the status view to the manager
		// and returns early, so it is not hidden.
		if (recyclerView.getState().getItemCount() == 0) {
			mixFeedManager.attachStatusView(statusView);
			return;
		}
		ViewUtils2.setStatusVisibility(statusView, 8);
	}

	@Override
	public final void onNextLoaded(boolean hasNext) {
		// Empty callback
	}

	@Override
	public final void onRefreshError(Exception e) {
		// The toast is anchored to the status view, which then gets a new status where only the
		// description is set.
		ToastBuilder3 toastBuilder = new ToastBuilder3(statusView);
		toastBuilder.setText(R.string.lg1);
		toastBuilder.show();
		StatusView statusView = this.statusView;
		EmptyStatus status = new EmptyStatus();
		status.description = this.statusView.getContext().getString(R.string.squ);
		statusView.setStatus(status);
	}

	@Override
	public final void onNextError(Exception e) {
		// Empty callback
	}
}
