/*
 * Receives the item list from a preload validity check for one FollowFeed and reports whether the
 * preloaded entry held. An empty result rolls back the model's cached-feed state and schedules a
 * retry. A non-empty one only reports success.
 */
package app.ui;

import app.lambdas.FollowPreloadRetryRunnable;

import android.os.Handler;

import com.ss.android.ugc.aweme.cache.FollowingFeedCacheService;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PreloadCheckCallback implements Function1 {

	public final FollowFeedModel feedModel;
	public final FollowFeed followFeed;
	public final boolean pushLanding;

	@Override
	public final Object invoke(Object input) {
		List items = (List)input;
		boolean isEmpty = false;
		// A null list is treated the same as an empty one.
		if (items == null) {
			isEmpty = true;
		} else {
			isEmpty = items.isEmpty();
		}

		String reason = "check_invalid";
		boolean needWait = false;

		if (isEmpty) {
			FollowFeedModel model = feedModel;
			model.cacheShown = false;
			// pendingCount is decremented with no lower bound, and the process-wide cached feed is
			// cleared.
			model.pendingCount = model.pendingCount - 1;
			FollowingFeedCacheService.cachedFeed = null;
			Handler mainHandler = MainHandlerProvider3.getMainHandler();
			FollowFeed feed = followFeed;

			FollowPreloadRetryRunnable retryRunnable = new FollowPreloadRetryRunnable(this, feed, 25);
			// The retry runs on the main handler after 1000 ms and receives this callback and the
			// same feed.
			ViewUtils5.postDelayed(1000L, mainHandler, retryRunnable);

			boolean fromPreload = followFeed.isFromPreload();
			needWait = true;
			// Hit is reported as true in both branches. needWait is passed as valid, so it reaches
			// PerfReportTask as skip 1 here and 0 on success.
			FollowingPreloadReporter.reportHitResult(followFeed.getAweme().getAwemeType(), reason, true, needWait, fromPreload, pushLanding);
		} else {
			boolean fromPreload = followFeed.isFromPreload();
			FollowingPreloadReporter.reportHitResult(followFeed.getAweme().getAwemeType(), "check_success", true, needWait, fromPreload, pushLanding);
		}

		return null;
	}

	public PreloadCheckCallback(FollowFeedModel feedModel, FollowFeed followFeed, boolean pushLanding) {
		this.feedModel = feedModel;
		this.followFeed = followFeed;
		this.pushLanding = pushLanding;
	}
}
