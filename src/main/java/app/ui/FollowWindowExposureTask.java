/*
 * Runs when a follow-window sub-item is acted on. It opens the live room for that item, passing
 * the parent's sub-items only when the cell's hintView flag is set. It then reports the entry with
 * the item's index among its siblings.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.toplive.cell.FollowWindowSkylightCell;

import java.util.List;

import webcast.api.feed.ToplivePageItem;

/**
 * Enters the live room of a follow-window item and reports the entry.
 */
public final class FollowWindowExposureTask implements ExposureAction2 {

	public final FollowWindowSkylightCell cell;
	public final FollowWindowFeedItem feedItem;
	public final ToplivePageItem item;
	public final ViewGroup container;

	public FollowWindowExposureTask(final FollowWindowSkylightCell cell, final FollowWindowFeedItem feedItem, final ToplivePageItem item, final ViewGroup container) {
		this.cell = cell;
		this.feedItem = feedItem;
		this.item = item;
		this.container = container;
	}

    @Override
	public final void run() {
		List<ToplivePageItem> subItems = null;
		// Sub-items stay null unless hintView is true and the feed item wraps a parent.
		if (this.cell.hintView && this.feedItem.item != null) {
			subItems = this.feedItem.item.subItems;
		}

		final View rootView = this.container.getRootView();
		// With no root view, the context passed on is null.
		final Context context = rootView != null ? rootView.getContext() : null;
		LiveEnterHelper.enterLiveRoom(
			this.item,
			subItems,
			context,
			0,
			this.feedItem.sourceType
		);

		ToplivePageItem parent = this.feedItem.item;
		ToplivePageItem sub = this.item;
		String sourceName = this.feedItem.sourceName;
		if (sourceName == null) {
			sourceName = "follow_window";
		}

		// The index is 0 when there is no parent or sub-item list, and -1 from indexOf when the
		// item is absent; subs [a, b, item] give 2.
		int subIndex = 0;
		if (parent != null) {
			List<ToplivePageItem> subs = parent.subItems;
			if (subs != null) {
				subIndex = subs.indexOf(sub);
			}
		}

		ToplivePageTracker.reportEnter(parent, sub, sourceName, subIndex, this.feedItem.sourceType);
	}
}
