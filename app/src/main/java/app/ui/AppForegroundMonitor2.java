/*
 * Tracks foreground state from activity lifecycle callbacks and notifies registered
 * AppStateListener objects. The constructor seeds the static foreground flag by reading the
 * framework's activity records through reflection. On a pause while in the foreground, each
 * listener's ForegroundCheckRunnable is posted after that listener's delayMillis, and that
 * runnable clears the flag and reports onBackground. A resume cancels every pending task and, if
 * the flag was false, sets it and calls onForeground on each listener.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.common.utility.collection.WeakHandler;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通过 Activity 生命周期监听应用前后台切换
 */
public final class AppForegroundMonitor2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so the loops in the callbacks iterate a snapshot while other threads add or
     * remove listeners.
     */
    public final List<AppStateListener> listeners = new CopyOnWriteArrayList();
    /**
     * Static and shared with ForegroundCheckRunnable, which is the only shown code that sets it
     * false.
     */
    public static boolean foreground;
    /**
     * One static main-looper handler serves all instances; its callback ignores messages, so only
     * posted Runnables do work.
     */
    public static final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), new NoOpMessageHandler());

    public AppForegroundMonitor2() {
        Activity foundActivity = null;
        try {
            // 通过反射查找当前未暂停的 Activity，以判断是否已处于前台
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object currentActivityThread = activityThread.getMethod("currentActivityThread").invoke(null);
            Field mActivities = activityThread.getDeclaredField("mActivities");
            mActivities.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) mActivities.get(currentActivityThread);
            if (activities == null) {
                return;
            }
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field paused = activityRecordClass.getDeclaredField("paused");
                paused.setAccessible(true);
                // The first record whose paused field is false counts; a reflection failure, a
                // null map or a null activity field leaves foreground unchanged.
                if (!paused.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    foundActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (Throwable e) {
            // Ignore exception
        }
        if (foundActivity != null) {
            foreground = true;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        if (foreground) {
            for (AppStateListener listener : this.listeners) {
                // Each pause posts again, so repeated pauses before a resume queue repeated
                // checks.
                handler.postDelayed(listener.foregroundCheck, listener.delayMillis);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        if (!foreground) {
            foreground = true;
            for (AppStateListener listener : this.listeners) {
                listener.onForeground();
            }
        }
        // Runs on every resume. With the 30 s default, a pause at 0 s and a resume at 5 s cancel
        // the check, so no callback fires. The null token clears all pending work on the shared
        // handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
