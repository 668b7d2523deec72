/*
 * Lazily creates one FirebaseAnalyticsWrapper with double-checked locking: a lock-free read of the
 * volatile instance, then a second read under this provider's monitor before constructing.
 */
package app.ui;

import android.content.Context;

public final class FirebaseAnalyticsProvider {
    public final FirebaseAnalyticsWrapper getAnalytics(Context context) {
        FirebaseAnalyticsWrapper cached = FirebaseAnalyticsWrapper.instance;
        if (cached != null) return cached;

        // The context is used only by the call that creates the instance; later calls ignore their
        // argument.
        synchronized (this) {
            FirebaseAnalyticsWrapper existing = FirebaseAnalyticsWrapper.instance;
            if (existing == null) {
                existing = new FirebaseAnalyticsWrapper(context);
                FirebaseAnalyticsWrapper.instance = existing;
            }
            return existing;
        }
    }
}
