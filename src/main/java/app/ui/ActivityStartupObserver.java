/*
 * Tracks a cold start through activity lifecycle callbacks. The first activity creation stamps the
 * wall-clock time and turns on the static resumeTracking flag. While that flag is on, each resume
 * posts a task to the main-looper handler that attaches a FirstDrawListener to the decor view. On
 * its first draw, that listener notifies the callback, queues a report, resets launchType,
 * createdTime and extras, and clears the flag, so only one first frame is tracked.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivityStartupObserver implements Application.ActivityLifecycleCallbacks {
    public static boolean resumeTracking = false;
    public static boolean firstCreate = true;
    /**
     * Shared with FirstDrawListener, which copies the map into the report and then clears it.
     */
    public static final Map<String, Object> extras = new ConcurrentHashMap<>();

    public int launchType = 1;
    public long createdTime;
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    /**
     * When no callback is set, pauses and first draws notify no hook.
     */
    public StartupCallback callback;

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
        // 记录冷启动时间
        if (firstCreate) {
            createdTime = System.currentTimeMillis();
            launchType = firstCreate ? 1 : 2;
            firstCreate = false;
            resumeTracking = true;
        }
    }

    @Override public final void onActivityStarted(Activity activity) { }

    @Override public final void onActivityStopped(Activity activity) { }

    @Override public final void onActivityPaused(Activity activity) {
        if (callback != null) {
            callback.onPaused();
        }
    }

    @Override public final void onActivityResumed(Activity activity) {
        // 记录首帧时间
        if (resumeTracking) {
            // Each resume while tracking adds another listener, so two resumes before a draw add
            // two; only the first to draw still sees resumeTracking on.
            ApiProxies.postRunnable(this.handler, () -> {
                ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
                FirstDrawListener listener = new FirstDrawListener(this, activity, observer);
                observer.addOnDrawListener(listener);
            });
        }

    }

    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override public final void onActivityDestroyed(Activity activity) { }
}
