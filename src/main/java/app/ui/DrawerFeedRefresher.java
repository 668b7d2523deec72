/*
 * Reacts to the load-more footer being shown. It refreshes the given tab's feed on the view model,
 * zeroes the controller's shared last-request time, then notifies the fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2;
import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

public final class DrawerFeedRefresher implements NotificationLoadMoreListener {

	@Override
	public final void onLoadMoreShown() {
		viewModel.refreshFeed(tabName);
		// The timestamp is a static field on DrawerFeedController, so clearing it affects every
		// reader of that field.
		DrawerFeedController.lastRequestTime = 0L;
		fragment.onFeedRefresh();
	}

	public DrawerFeedRefresher(DrawerFeedLiveFragmentV2 fragment, TabFeedViewModel viewModel, String tabName) {
		super();
		this.fragment = fragment;
		this.viewModel = viewModel;
		this.tabName = tabName;
	}

	public final DrawerFeedLiveFragmentV2 fragment;
	public final TabFeedViewModel viewModel;
	public final String tabName;
}
