/*
 * Handles the result of the following-feed preload pre-check at cold launch. invoke records the
 * status string for later perf reports, then checks the preload config gates in order and reports
 * the first reason that blocks preloading. When every gate passes for a logged-in user not in
 * children mode, it loads a preload feed and caches it with a timestamp. It then warms the first
 * video and its view, and continues work on the feed on the IO dispatcher within the receiver's
 * lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.AccountUserService;
import com.ss.android.ugc.aweme.cache.FollowingFeedAssem;
import com.ss.android.ugc.aweme.cache.FollowingFeedCacheService;
import com.ss.android.ugc.aweme.cache.FollowingPreloadConfigModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowingLaunchHandler extends LambdaBase implements Function1 {

    public final FollowingFeedAssem $receiver;

    public FollowingLaunchHandler(FollowingFeedAssem receiver) {
        super(1);
        $receiver = receiver;
    }

    @Override
    public final Object invoke(Object input) {
        String checkResult = (String) input;
        // Written before any gate, so every PerfReportTask that runs afterwards reports this
        // status, even when preloading is skipped.
        FollowingPreloadReporter.preCheckStatus = checkResult;
        FollowingFeedAssem receiver = $receiver;

        DeferredValue2 configLazy = FollowingPreloadConfigHolder.configLazy;
        if (!((FollowingPreloadConfigModel)configLazy.getValue()).getEnable()) {
            FollowingPreloadReporter.reportPreloadEvent(checkResult, "not_hit_exp", false, false);
        } else if (((FollowingPreloadConfigModel)configLazy.getValue()).getUserScopeType() == 1
                && (UserScopeHelper.isInScope("1") || !UserScopeHelper.isInScope("3")
                        && !UserScopeHelper.isInScope("2") && !UserScopeHelper.isInScope("1"))) {
            // Scope type 1 rejects users in scope "1" and users in none of "1", "2" and "3". For
            // example, a user only in "2" passes, while a user in "1" is rejected.
            FollowingPreloadReporter.reportPreloadEvent(checkResult, "not_in_user_scope", false, false);
        } else if (((FollowingPreloadConfigModel)configLazy.getValue()).getUserScopeType() == 2
                && !UserScopeHelper.isInScope("3") && !UserScopeHelper.isInScope("2")
                && !UserScopeHelper.isInScope("1")) {
            // Scope type 2 rejects only users in none of the three scopes, so a user in "1" passes
            // here.
            FollowingPreloadReporter.reportPreloadEvent(checkResult, "not_in_user_scope", false, false);
        } else if (((IAccountUserService) ServiceLocator31.getService()).isLogin()
                && !((AccountUserService) ServiceLocator31.getService()).isChildrenMode()) {
            // The pass report is sent before loading starts, with an empty reason and needWait
            // true.
            FollowingPreloadReporter.reportPreloadEvent(checkResult, "", false, true);
            int regionValue = OptimizerHelper.blackDenseRegionValue;
            FollowFeedList preloadFeed = FollowFeedPreloader.loadPreloadFeed(NoticeSource.COLD_LAUNCH, FollowFeedParams.NONE);
            if (preloadFeed != null) {
                FollowFeedList feed = preloadFeed;
                long timestamp = System.currentTimeMillis();
                // Replaces the process-wide cached feed and stamps it with the load time in
                // milliseconds.
                FollowingFeedCacheService.cachedFeed = new FollowingFeedCacheService.FollowingCache(feed, timestamp);
                SearchFeedItem firstItem = ListUtils17.getFirstItem(feed.getItems());
                if (firstItem != null) {
                    Aweme aweme = firstItem.getAweme();
                    if (aweme != null) {
                        // Only the first item's aweme is preloaded. The view is released for the
                        // receiver's fragment context only when that aweme exists.
                        AwemePreloader2.preloadAweme(0, aweme);
                        ViewPreloader.releaseView(com.ss.android.ugc.tiktok.lite.R.layout.c9j, FragmentUtils2.getFragmentContext(receiver));
                    }
                }
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(receiver);
                FollowingFeedPreloadCoroutine callback = new FollowingFeedPreloadCoroutine(feed, null);
                // Launched in the receiver's lifecycle scope, so the work is cancelled when that
                // lifecycle is destroyed.
                CoroutineLauncher6.launch(scope, CoroutineDispatchers.ioDispatcher, null, callback, 2);
            }
        } else {
            FollowingPreloadReporter.reportPreloadEvent(checkResult, "not_login or children mode", false, false);
        }
        return Unit.INSTANCE;

    }
}
