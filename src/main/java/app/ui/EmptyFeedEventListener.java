/*
 * Implements FeedEventListener with an empty body in each of its four overridden callbacks, so
 * passing it where a listener is expected turns aweme, enter, event and info notifications into
 * no-ops.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class EmptyFeedEventListener implements FeedEventListener {
	@Override
	public final void onAwemeEvent(HostActivity hostActivity, LinkParams linkParams, Aweme aweme, Bundle bundle) {
	}

	@Override
	public final void onEnter(HostActivity hostActivity, Bundle bundle) {
	}

	@Override
	public final void onEvent(FeedEventPayload feedEventPayload) {
	}

	@Override
	public final void onInfo(FeedEventInfo feedEventInfo) {
	}
}
