/*
 * Carries the event parameters for a bottom bar button on a video. The item, source and page type
 * come from the caller, enter_from is fixed to video, and the trace id is the constant
 * bottom_bar_button. The context comes from the application-wide holder rather than from the item,
 * and no extra map is supplied.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class BottomBarButtonEventParams implements FeedEventParams2 {
	public final Aweme aweme;
	public final String buttonType;
	public final String enterFrom;
	public final String pageType;
	public final String source;

	public BottomBarButtonEventParams(Aweme aweme, String str, String str2) {
		this.aweme = aweme;
		this.enterFrom = "video";
		this.source = str;
		this.pageType = str2;
		this.buttonType = "bottom_bar_button";
	}

	@Override
	public final String getTraceId() {
		return this.buttonType;
	}

	@Override
	public final String getSource() {
		return this.source;
	}

	@Override
	public final Aweme getAweme() {
		return this.aweme;
	}

	@Override
	public final Context getContext() {
		AppContextHolder20.INSTANCE.getClass();
		return AppContextHolder20.getContext();
	}

	@Override
	public final String getEnterFrom() {
		return this.enterFrom;
	}

	@Override
	public final Map<String, Object> getExtra() {
		return null;
	}

	@Override
	public final String getItemId() {
		// aweme must be non-null when this is called, because the id is read from it on every
		// call.
		return this.aweme.getAid();
	}

	@Override
	public final String getPageType() {
		return this.pageType;
	}
}
