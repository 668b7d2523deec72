/*
 * Records the time of each app resume into MatchTracker; onCreate does nothing.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

public final class ReceiverLifecycle implements AppLifecycleCallback {
    @Override
    public final void onCreate(Context context) {
    }

    @Override
    public final void onResume(Context context) {
        MatchTracker matchTracker = MatchTracker.INSTANCE;
        // Uses elapsedRealtime, which counts from boot and ignores wall-clock changes.
        MatchTracker.lastResumeTime = SystemClock.elapsedRealtime();
    }
}
