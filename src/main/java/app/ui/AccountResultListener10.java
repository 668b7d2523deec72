/*
 * Account-result callback that empties the owner's message cache and cancels its coroutine scope
 * after a successful result with code 2 or 3.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultListener10 implements AccountResultListener9 {
    public final ConstructMessageCache owner;

    public AccountResultListener10(ConstructMessageCache constructMessageCache) {
        this.owner = constructMessageCache;
    }

    @Override
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        // An unsuccessful result, or any other code, leaves the cache and scope untouched.
        if (z && (i == 2 || i == 3)) {
            ConstructMessageCache messageCache = this.owner;
            // Evict every cached entry, then cancel pending work.
            synchronized (messageCache.cache) {
                messageCache.cache.trimToSize(-1);
            }
            CoroutineScopeFactory2.cancel(messageCache.scope, null);
        }
    }
}
