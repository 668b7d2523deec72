/*
 * Supplies drawer feed preload settings. The preload count comes from two live settings, and the
 * feed URL comes from DrawerTabConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.FeedPreloadSetting;
import com.bytedance.android.livesdk.livesetting.other.LiveFeedPreloadSetting;

public final class FeedPreloadConfig2 implements DrawerFeedView {

	@Override
	public final int preloadCount() {
		// Style 3 gives (3-1)*2 = 4 and style 2 gives 2, both returned. Style 1 or lower gives 0
		// or less and falls through.
		int result = (LiveFeedPreloadSetting.INSTANCE.getValue().feedPreloadStyleTwo - 1) * 2;
		if (result > 1) {
			return result;
		}

		int fallback = FeedPreloadSetting.INSTANCE.getValue();
		// The fallback setting must exceed 1; otherwise 4 is used, so a setting of 0 yields 4.
		return fallback > 1 ? fallback : 4;
	}

	@Override
	public final String url() {
		String feedUrl = DrawerTabConfig.getFeedUrl();
		return !StringUtils7.isEmpty(feedUrl) ? DrawerTabConfig.getFeedUrl() : "";
	}

	@Override
	public final void release() {
	}
}
