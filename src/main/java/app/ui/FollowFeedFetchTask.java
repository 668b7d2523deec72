/*
 * Runs one follow-feed page request and returns the resulting FollowFeedList, or null when an
 * Exception is thrown. call() picks the source from the model's tabId. The "rec_follow" tab goes
 * to FollowRecommendRepo and blocks on its future; any other tab goes through FollowFeedRepository
 * with realtime-read and gid extras. Afterwards it writes its state back onto the shared
 * FollowFeedModel and hands the items to the live outer service and the list reporter. On a
 * first-page load it asks the model to refresh its pending feed.
 */
package app.ui;

import app.lambdas.FollowFeedCacheRunnable;
import app.lambdas.ReportSupplier;

import android.app.Activity;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.AccountUserService;
import com.ss.android.ugc.aweme.cache.FollowingCacheConfigModel;
import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.friendstab.service.IFollowReadService;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;

public final class FollowFeedFetchTask implements Callable {

	public final FollowFeedModel feedModel;
	public final int pullType;
	public final int cursor;
	public final String cursorToken;
	public final String anchorToken;
	public final int count;
	public final long lastTime;
	public final int sourceType;
	public final String requestId;
	public final String pageSource;
	public final String enterFrom;
	public final int fromTab;
	public final int feedVersion;
	public final String pullParam;
	public final String pullParam2;
	public final String awemeId;
	public final String extraParams;
	public final String scene;
	public final String filterTag;
	public final Boolean includeRecommend;
	public final List excludeIds;
	public final FollowFeedParams params;

	/**
	 * Copies each stored argument into its final field without validation, so null strings and
	 * lists are passed on to the repositories as given.
	 */
	public FollowFeedFetchTask(FollowFeedModel feedModel, int pullType, int cursor, String cursorToken,
	                           String anchorToken, int count, long lastTime, int sourceType,
	                           String requestId, String pageSource, String enterFrom, int ignoredFirst,
	                           int ignoredSecond, int feedVersion, String pullParam, String pullParam2,
	                           int fromTab, String awemeId, String extraParams, String scene, String filterTag,
	                           Boolean includeRecommend, List excludeIds, FollowFeedParams params) {
		this.feedModel = feedModel;
		this.pullType = pullType;
		this.cursor = cursor;
		this.cursorToken = cursorToken;
		this.anchorToken = anchorToken;
		this.count = count;
		this.lastTime = lastTime;
		this.sourceType = sourceType;
		this.requestId = requestId;
		this.pageSource = pageSource;
		this.enterFrom = enterFrom;
		this.fromTab = fromTab;
		this.feedVersion = feedVersion;
		this.pullParam = pullParam;
		this.pullParam2 = pullParam2;
		this.awemeId = awemeId;
		this.extraParams = extraParams;
		this.scene = scene;
		this.filterTag = filterTag;
		this.includeRecommend = includeRecommend;
		this.excludeIds = excludeIds;
		this.params = params;
	}

	@Override
	public final Object call() {
		// The trace section is opened here and closed on both the normal return and the exception
		// return.
		TraceLogger.begin("FollowFeedModel@b274.fetchList$1");
		Object result = null;
		FollowFeedList feedList = null;
		try {
			AccountUserService userService = (AccountUserService) ServiceLocator31.getService();
			boolean isLogin = userService.isLoggedIn();
			int loginState = isLogin ? 1 : 2;

			List list = null;

			String tabId = feedModel.tabId;
			// TextUtils.equals treats a null tabId as not equal, so a model without a tab id takes
			// the regular follow-feed branch.
			boolean isRecommendTab = TextUtils.equals(tabId, "rec_follow");

			if (isRecommendTab) {
				int pullType = this.pullType;
				int cursor = this.cursor;
				FollowRecommendRepo repo = FollowRecommendRepo.INSTANCE;
				// The recommend branch always asks for 20 items with a zero time argument,
				// independent of this task's count and lastTime.
				int count = 20;
				long timeArg = 0L;
				String cursorToken = this.cursorToken;
				String anchorToken = this.anchorToken;

				Future future = repo.fetch(count, pullType, cursor, timeArg, cursorToken, anchorToken);
				// Blocks the calling thread until the recommend fetch completes. An interruption
				// or execution failure lands in the catch block, and the task then returns null.
				Object obj = future.get();
				feedList = (FollowFeedList)obj;
			} else {
				List realtimeDataFetched = null;
				IFollowReadService followService = PluggableExtentionKt.pluggableSpi(IFollowReadService.class);
				// Realtime-read data is requested only when the read service is plugged in and the
				// experiment is on; otherwise null is passed on.
				if (followService != null && FollowRealTimeReadExp.isEnabled()) {
					realtimeDataFetched = followService.getRealtimeReadList();
				}

				boolean shouldLoadGid = false;
				boolean expEnabled = FollowRealTimeReadExp.isEnabled();
				if (expEnabled) {
					int feedSource = feedModel.feedSource;
					// With the experiment on, every feed source except 1 sends the global gid set;
					// source 1 leaves the list null.
					if (feedSource != 1) {
						shouldLoadGid = true;
					}
				}
				list = null;
				if (shouldLoadGid) {
					GidSetType setType = GidSetType.GLOBAL;
					Map gidSets = FollowingMobHelper.getGidSets();
					Object gidSetObj = gidSets.get(setType);
					Set gidSet = (Set)gidSetObj;
					// Starts from the empty list, so a missing global set or a null conversion
					// sends an empty list rather than null.
					list = EmptyList2.INSTANCE;
					if (gidSet != null) {
						List listResult = ListUtils17.toList(gidSet);
						if (listResult != null) {
							list = listResult;
						}
					}
				}

				FollowingFrequentUserRepository frequentRepo = FollowingFrequentUserRepository.INSTANCE;
				frequentRepo.getClass();
				String cacheKey = FollowingFrequentUserRepository.getCacheKey();

				Object mData = feedModel.mData;
				if (mData != null) {
					((FollowFeedList) mData).getFetchRecommend();
				}

				// Fixed zeros sit in two positions alongside the captured fields. The call also
				// carries the login state (1 logged in, 2 not), the realtime list, the gid list
				// and the frequent-user cache key gathered above.
				FollowFeedList feedListRaw = FollowFeedRepository.INSTANCE.fetchFollowFeedList(
						this.count, this.lastTime, this.sourceType, this.pullType, this.cursor,
						0L, this.requestId, this.pageSource, this.enterFrom, loginState,
						this.feedVersion, this.pullParam, this.pullParam2, this.fromTab, this.awemeId,
						this.extraParams, this.scene, this.filterTag, this.includeRecommend,
						this.excludeIds, this.params, 0, realtimeDataFetched, list, cacheKey
				);
				FollowFeedList followFeedList = feedListRaw;
				feedList = followFeedList;

				DeferredValue2 configLazy = FollowingCacheConfigHolder.config;
				boolean cacheEnabled = ((FollowingCacheConfigModel)configLazy.getValue()).getEnable();
				// The cache is written only when the cache config is enabled and the response has
				// items. The write runs on a background executor, so call() does not wait for it.
				if (cacheEnabled) {
					List itemsList = followFeedList.getItems();
					if (itemsList != null && !itemsList.isEmpty()) {
						Executor executor = MainHandlerProvider3.getBackgroundExecutor(false);
						Runnable saveCacheRunnable = new FollowFeedCacheRunnable(followFeedList, 9);
						executor.execute(saveCacheRunnable);
					}
				}
				feedModel.feedType = 1;
			}

			// Set on both branches, and before the null check, so the model records the pull type
			// even when the recommend fetch returned null.
			feedModel.feedPullType = this.pullType;

			if (feedList != null) {
				Class liveOuterServiceClass = ILiveOuterService.class;
				Object liveServiceObj = PluggableExtentionKt.pluggableSpi(liveOuterServiceClass);
				ILiveOuterService liveOuterService = (ILiveOuterService)liveServiceObj;
				ILiveOuterService outerService = liveOuterService.getOuterService();

				outerService.getFeedCardAboveVideo().onItemsLoaded(feedList.getItems());

				LiveFeedController feedController = outerService.getFeedController();
				Activity activity = ActivityProvider2.getActivity();
				List<FollowFeed> items = feedList.getItems();
				feedController.showFeed(activity, items);

				feedList.getBlankPanelText();

				ListReporter reporter = ListReporter.INSTANCE;
				ContentType4 contentType = ContentType4.STORY;
				List<FollowFeed> feedItems = feedList.getItems();
				Function0 extraNoticeInfo = new ReportSupplier(0);
				reporter.report(contentType, InboxEntryType.FEED, feedItems, extraNoticeInfo);
			}

			// Cleared here and again in the catch block, so the fetching flag is reset whether the
			// request succeeds or throws an Exception.
			feedModel.isFetchingData = false;

			// A lastTime of 0 marks a first-page load; only then is the pending feed refreshed,
			// using the same params.
			if (this.lastTime == 0L) {
				feedModel.refreshPendingFeed(this.params);
			}

		} catch (Exception e) {
			// An Exception from future.get, the repository or the live hooks makes the task return
			// null instead of a partial list.
			feedModel.isFetchingData = false;
			TraceLogger.end("FollowFeedModel@b274.fetchList$1");
			return result;
		}
		TraceLogger.end("FollowFeedModel@b274.fetchList$1");
		return feedList;
	}
}
