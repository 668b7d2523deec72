/*
 * Wraps a ToplivePageItem as a SectionItem2 labelled "hangout", adding nothing else.
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

/**
 * SectionItem2 subtype: hangout.
 */
public final class HangoutFeedItem extends SectionItem2 {

	public HangoutFeedItem(final ToplivePageItem item) {
		super(item, "hangout");
	}
}
