/*
 * Like DiscoveryFeedItem, wraps a ToplivePageItem as a SectionItem2 labelled "discovery".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

/**
 * SectionItem2 subtype: discovery.
 */
public final class DiscoveryFeedItemVariant extends SectionItem2 {

	public DiscoveryFeedItemVariant(final ToplivePageItem item) {
		super(item, "discovery");
	}
}
