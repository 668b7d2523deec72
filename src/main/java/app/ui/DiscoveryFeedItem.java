/*
 * Wraps a ToplivePageItem as a SectionItem2 labelled "discovery", adding nothing else.
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

/**
 * SectionItem2 subtype: discovery.
 */
public final class DiscoveryFeedItem extends SectionItem2 {

	public DiscoveryFeedItem(final ToplivePageItem item) {
		super(item, "discovery");
	}
}
