/*
 * Resets the frequent-user request timestamp, and when the repository is not ready also clears the
 * current user's entries from the cache store. A time of 0 makes FrequentUserCheckTask treat the
 * data as never requested and launch a resync on its next run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrequentUserSyncTask extends LambdaBase implements Function0 {
    public FrequentUserSyncTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            FollowingFrequentUserRepository instance = FollowingFrequentUserRepository.INSTANCE;
            instance.getClass();
            boolean isReady = FollowingFrequentUserRepository.isFrequentUserReady();
            if (!isReady) {
                Object cache = FollowingFrequentUserRepository.cacheLazy.getValue();
                FollowingCacheStore store = (FollowingCacheStore)cache;
                // The lazily created store may be null; clearing is then skipped, but the
                // timestamp is still reset.
                if (store != null) {
                	String key = FollowingFrequentUserRepository.getUserKey();
                	store.clearUser(key);
                }
            }
            FollowingKevaStorage.INSTANCE.getClass();
            FollowingKevaStorage.saveFrequentUserRequestTime(0L);
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        ResultCompat.exceptionOrNull_impl(result);
        return Unit.INSTANCE;
    }
}
