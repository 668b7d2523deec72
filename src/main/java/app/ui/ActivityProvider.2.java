/*
 * Holds process-wide activity state: a weak reference to the current activity, a set of observable
 * MutableState signals, and visibility and timing fields. setCurrentActivity updates the weak
 * reference and, unless the activity sends page callbacks through its root fragment, gives the
 * repository singleton a weakly held, cached holder for that activity. Five of the signals are
 * exposed as flows through asFlow getters.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 获取当前Activity
 */
@Annotation2
public final class ActivityProvider {
    public static final MutableState<ActivityEvent> activityStopSignal = new MutableState<>();
    public static final MutableState<ActivityEvent> activityStartSignal = new MutableState<>();
    public static final MutableState<Activity> activityCreateSignal = new MutableState<>();
    public static final MutableState<Activity> activityRestartSignal = new MutableState<>();
    public static final MutableState<Activity> activityResumeSignal = new MutableState<>();
    public static final MutableState<Activity> activityPauseSignal = new MutableState<>();
    public static final MutableState<Activity> activityStopSignalRaw = new MutableState<>();
    public static final MutableState<ActivityEvent> activityDestroySignal = new MutableState<>();
    public static final MutableState<Boolean> backgroundFlagSignal = new MutableState<>();
    public static final MutableState<Application> applicationSignal = new MutableState<>();
    public static final MutableState<ActivityState2> lifecycleEventSignal = new MutableState<>();
    public static WeakReference<Activity> currentActivity;
    public static volatile boolean isAppVisible;
    public static volatile long lastForegroundTime;
    public static volatile long lastBackgroundTime;
    public static volatile long startTime;
    /**
     * Starts true. NetworkStateReceiver skips its broadcast reporting while this stays true.
     */
    public static volatile boolean isLoggingDisabled = true;
    public static int activityCount;
    public static int resumedCount;
    public static ActivityLifecycleHolder activityLifecycleOwner;

    /**
     * Exposes the Activity-typed activityStopSignalRaw, not the ActivityEvent-typed
     * activityStopSignal.
     */
    public static ApiResult6 getActivityStopFlow() {
        return activityStopSignalRaw.asFlow();
    }

    public static ApiResult6 getActivityRestartFlow() {
        return activityRestartSignal.asFlow();
    }

    public static ApiResult6 getActivityPauseFlow() {
        return activityPauseSignal.asFlow();
    }

    public static ApiResult6 getBackgroundFlagFlow() {
        return backgroundFlagSignal.asFlow();
    }

    public static ApiResult6 getApplicationFlow() {
        return applicationSignal.asFlow();
    }

    /**
     * Returns null if nothing was set, after setCurrentActivity(null), or once the activity has
     * been garbage collected.
     */
    public static Activity getCurrentActivity() {
        Reference reference = currentActivity;
        if (reference != null) {
            return (Activity) reference.get();
        }
        return null;
    }

    public static void setCurrentActivity(Activity activity) {
        // Null clears both the local reference and the repository's activity reference.
        if (activity == null) {
            currentActivity = null;
            ((PageStateHolder2) AdServiceSingletons.provideRepositorySingleton()).activityRef = null;
            return;
        }
        currentActivity = new WeakReference<>(activity);
        // With SafSwitch on, any SafActivity qualifies. With it off, only one whose getEnableSAF()
        // is true qualifies. Either way the activity must also use its root fragment for page
        // callbacks. Such an activity becomes current, but the repository keeps its old reference.
        if ((SafSwitch.isEnabled() ? activity instanceof SafActivity
                : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF())
                && ((SafActivity) activity).getUseRootFragmentForPageCallbacks()) {
            return;
        }
        ActivityContext2 activityContext = new ActivityContext2(activity);
        /**
         * 缓存：同一个 key 只保留一个实例
         */
        FragmentRefKey key = new FragmentRefKey(activityContext);
        // Unlocked fast path: a cached entry that is still alive is reused without taking the
        // lock.
        Reference activityRef = CacheHolder.cache.get(key);
        Object holder;
        cached:
        {
            if (activityRef == null || (holder = activityRef.get()) == null) {
                // Re-checks under the lock so that two threads missing at the same time share one
                // entry. If the entry is still absent, the key itself is stored as the value and
                // the new context becomes the holder.
                synchronized (CacheHolder.cache) {
                    Reference activityRef2 = CacheHolder.cache.get(key);
                    if (activityRef2 != null) {
                        holder = (ActivityHolder) activityRef2.get();
                        if (holder != null) {
                            break cached;
                        }
                    }
                    CacheHolder.cache.put(key, key);
                    holder = activityContext;
                }
            }
        }
        ((PageStateHolder2) AdServiceSingletons.provideRepositorySingleton()).activityRef = new WeakReference(holder);
    }
}
