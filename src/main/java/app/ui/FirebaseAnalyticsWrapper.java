/*
 * Wraps a FirebaseAnalytics obtained for a context; the volatile static instance is the slot the
 * provider fills, so its lock-free first read sees the completed write.
 */
package app.ui;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsWrapper {
    public static volatile FirebaseAnalyticsWrapper instance;
    public static final FirebaseAnalyticsProvider provider = new FirebaseAnalyticsProvider();
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsWrapper(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }
}
