/*
 * Wraps a ToplivePageItem as a SectionItem2 labelled "follow_window", adding nothing further.
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

/**
 * SectionItem2 subtype: follow_window.
 */
public final class FollowWindowFeedItem extends SectionItem2 {

	public FollowWindowFeedItem(final ToplivePageItem item) {
		super(item, "follow_window");
	}
}
