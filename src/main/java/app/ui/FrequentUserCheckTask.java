/*
 * Decides whether the logged-in user's frequent-user data is still fresh or must be fetched again.
 * It reads the last request time from FollowingKevaStorage's repository and compares its age with
 * the configured validity window. A fresh time marks the repository ready; anything else launches
 * FrequentUserSyncJob. Logged-out users get no work.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrequentUserCheckTask extends LambdaBase implements Function0 {
    public FrequentUserCheckTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean isLogin = ((IAccountUserService) ServiceLocator31.getService()).isLogin();
        if (isLogin) {
            FollowingFrequentUserRepository.INSTANCE.getClass();
            FollowingKevaStorage storage = FollowingKevaStorage.INSTANCE;
            storage.getClass();
            boolean needResync = true;
            long timestamp = 0L;
            try {
                Keva repo = FollowingKevaStorage.getRepo();
                String lastRequestTime = "key_following_frequent_user_request_time";
                // A missing key reads as 0, which counts as never requested.
                timestamp = repo.getLong(lastRequestTime, 0L);
            } catch (Throwable e) {
                Object failure = new ResultFailure(e);
                ResultCompat.constructor_impl(failure);
                Throwable error = ResultCompat.exceptionOrNull_impl(failure);
                if (error != null) {
                    int regionValue = OptimizerHelper.blackDenseRegionValue;
                    Logger.error("FollowingKevaStorage", "getFollowingFrequentUserRequestTime error", error);
                }
            }
            if (timestamp > 0) {
                long now = System.currentTimeMillis();
                // Age and validity are compared in milliseconds. A request 60000 ms old with a
                // validity of 3600000 is fresh; one 4000000 ms old triggers a resync.
                if (now - timestamp <= ((Number) FollowingHvrConfigs.cacheValidityLazy.getValue()).intValue()) {
                    FollowingFeedPreloadCache preloadCache = FollowingFrequentUserRepository.getPreloadCache();
                    if (preloadCache != null) {
                        preloadCache.hashCode();
                    }
                    FollowingFrequentUserRepository.frequentUserReady = true;
                    needResync = false;
                }
            }
            if (needResync) {
                CoroutineLauncher6.launchTask(new FrequentUserSyncJob(null));
            }
        }
        return Unit.INSTANCE;
    }
}
