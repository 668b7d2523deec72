/*
 * Routes a prefetch outcome in one of three ways, and every path ends with a full reset of
 * FeedPrefetchManager.
 */
package app.ui;

import android.os.SystemClock;

public final class PrefetchCallback7 implements FeedCallback {
    /**
     * When this flag is set and the result is non-null, the result goes to the event bus instead
     * of the listener or the cache.
     */
    public boolean postToEventBus;

    @Override // app.ui.FeedCallback
    public final void onFailure(Throwable th) {
        // A failure drops any parked result, so getCachedSource cannot serve a stale one.
        FeedPrefetchManager.cachedSource = null;
        FeedPrefetchManager.cacheTime = -1;
        PrefetchListener2 listener = FeedPrefetchManager.listener;
        if (listener != null) {
            listener.onFailure(th);
        }
        FeedPrefetchManager.reset(true);
    }

    @Override // app.ui.FeedCallback
    public final void onSuccess(ConfigSource3 source) {
        if (this.postToEventBus && source != null) {
            EventBus10.getDefault().post(new ConfigHolder103(source));
            FeedPrefetchManager.reset(true);
        } else if (FeedPrefetchManager.listener != null) {
            // The result is delivered directly, so nothing stays parked.
            FeedPrefetchManager.cachedSource = null;
            FeedPrefetchManager.cacheTime = -1;
            PrefetchListener2 listener = FeedPrefetchManager.listener;
            if (listener != null) {
                listener.onSuccess(source, FeedPrefetchManager.feedUrl);
            }
            FeedPrefetchManager.reset(true);
        } else {
            // No listener yet: keep the result so a later caller can pick it up.
            FeedPrefetchManager.cacheTime = SystemClock.uptimeMillis();
            FeedPrefetchManager.cachedSource = source;
            FeedPrefetchManager.reset(true);
        }
    }
}
