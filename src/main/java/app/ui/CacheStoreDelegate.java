/*
 * Implements the comment-to-DM provider by forwarding each call to the shared UserFeatureCache.
 * The suspending load and save go to fetchFeature and updateFeature, and the clear methods
 * invalidate single keys. launchInit starts an initialization coroutine in the cache's scope, and
 * the reads use getFeature. getOrFetch first reads the cache and falls back to a suspending fetch
 * only on a miss.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class CacheStoreDelegate implements CommentToDmProvider {
    @Override
    public final <T> Object loadItem(CommentToDmType commentToDmType, String str, String str2, Continuation<? super T> continuation) {
        return UserFeatureCache.INSTANCE.fetchFeature(commentToDmType, str, str2, continuation);
    }

    @Override
    public final <T> Object saveItem(CommentToDmType commentToDmType, T t, Continuation<? super Boolean> continuation) {
        return UserFeatureCache.INSTANCE.updateFeature(commentToDmType, t, continuation);
    }

    @Override
    public final void clearAll() {
        // Only the INBOX_MODE_SWITCH key is invalidated; every other cached key stays in place.
        List list = Collections.singletonList(UserFeatureKey.INBOX_MODE_SWITCH);
        UserFeatureCache.invalidateKeys(list);
    }

    @Override
    public final void invalidateSwitchAccount() {
        List list = Collections.singletonList(UserFeatureKey.SWITCH_ACCOUNT);
        UserFeatureCache.invalidateKeys(list);
    }

    @Override
    public final void launchInit() {
        // The initialization coroutine runs in UserFeatureCache.scope, and this method returns
        // without keeping the launched job.
        CoroutineLauncher.launch(UserFeatureCache.scope, null, null, new UserFeaturesInitContinuation(null), 3);
    }

    @Override
    public final void removeItem(CommentToDmType commentToDmType) {
        UserFeatureCache.invalidate(commentToDmType, true);
    }

    @Override
    public final <T> T getCachedValue(CommentToDmType commentToDmType, String str, String str2, boolean z, boolean z2) {
        return (T) UserFeatureCache.getFeature(commentToDmType, str, str2, z, z2);
    }

    @Override
    public final Object getOrFetch(CommentToDmType commentToDmType, String str, String str2, boolean z, FeatureFetchContinuation continuation) {
        UserFeatureCache userFeatureCache = UserFeatureCache.INSTANCE;
        // Unlike getCachedValue, the final flag is fixed to false here. A null result counts as a
        // miss, so a feature whose cached value is null is always fetched again.
        Object cached = UserFeatureCache.getFeature(commentToDmType, str, str2, z, false);
        if (cached != null) {
            return cached;
        }
        // On a miss the return value may be a coroutine suspension marker instead of the value, so
        // callers must treat it as a suspend result.
        return userFeatureCache.fetchFeature(commentToDmType, str, str2, continuation);
    }
}
