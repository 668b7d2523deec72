/*
 * Like HangoutFeedItem, wraps a ToplivePageItem as a SectionItem2 labelled "hangout".
 */
package app.ui;

import webcast.api.feed.ToplivePageItem;

/**
 * SectionItem2 subtype: hangout.
 */
public final class HangoutFeedItemSecond extends SectionItem2 {

	public HangoutFeedItemSecond(final ToplivePageItem item) {
		super(item, "hangout");
	}
}
