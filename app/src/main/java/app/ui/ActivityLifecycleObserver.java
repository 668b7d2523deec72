/*
 * Tracks whether the app is in the foreground by counting started activities, and relays each
 * lifecycle callback to a list of registered listeners. Each callback takes a locked snapshot of
 * that list and calls the listeners outside the lock. When the started count drops to zero, the
 * app is marked background and message 1 is scheduled for 30 seconds later. If no activity starts
 * in that window, handleMsg notifies Observable observers with true. A separate 30-second pause
 * task clears the flag that each resume sets, unless another resume cancels the task first.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class ActivityLifecycleObserver extends Observable implements Application.ActivityLifecycleCallbacks, WeakHandler.IHandler {
    /**
     * Posted 30 seconds after a pause while hasPendingCheck is set, and removed again on the next
     * resume.
     */
    public final ActivityPauseTask pauseTask = new ActivityPauseTask(this);
    public final WeakHandler handler = new WeakHandler(this);
    /**
     * Set on every resume and cleared by pauseTask when that task runs.
     */
    public boolean hasPendingCheck;
    public WeakReference<Activity> resumedActivity;
    public final List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();
    public static ActivityLifecycleObserver instance;
    /**
     * Static, so it is shared process-wide. The static block starts it at true, and the created,
     * started and stopped callbacks change it.
     */
    public static boolean isBackground;
    /**
     * Counts activities between onStart and onStop. Switching from A to B starts B (count 2)
     * before A stops (count 1), so the count never hits zero mid-switch.
     */
    public static int startedCount;

    /**
     * Lazily creates the single instance. The method is synchronized so that two threads cannot
     * each create one.
     */
    public static synchronized ActivityLifecycleObserver getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleObserver();
        }

        return instance;
    }

    public final Object[] getCallbacksArray() {
        synchronized(this.callbacks) {
            // Copies the list under the lock so listeners run without holding it and may change
            // the list. Returns null instead of an empty array when nothing is registered.
            return this.callbacks.size() > 0 ? this.callbacks.toArray() : null;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Rechecking isBackground keeps a late message from reporting background after an activity
        // has started again.
        if (msg.what == 1 && isBackground) {
            this.setChanged();
            this.notifyObservers(isBackground);
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A newly created activity counts as foreground even before it starts.
        isBackground = false;
        Object[] array = this.getCallbacksArray();
        if (array != null) {
            for(int i = 0; i < array.length; ++i) {
                ((Application.ActivityLifecycleCallbacks) array[i]).onActivityCreated(activity, savedInstanceState);
            }
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Object[] array = this.getCallbacksArray();
        if (array != null) {
            for(int i = 0; i < array.length; ++i) {
                ((Application.ActivityLifecycleCallbacks) array[i]).onActivityStarted(activity);
            }
        }

        // Cancels a background notice scheduled by a recent stop, so returning within 30 seconds
        // never notifies observers.
        this.handler.removeMessages(1);
        if (startedCount == 0) {
            isBackground = false;
        }

        ++startedCount;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Held weakly so this process-wide singleton does not keep the activity alive.
        this.resumedActivity = new WeakReference<>(activity);
        if (!this.hasPendingCheck) {
            this.hasPendingCheck = true;
        }

        // A resume within 30 seconds of a pause cancels the task, so hasPendingCheck stays true.
        this.handler.removeCallbacks(this.pauseTask);
        Object[] array = this.getCallbacksArray();
        if (array != null) {
            for(int i = 0; i < array.length; ++i) {
                ((Application.ActivityLifecycleCallbacks) array[i]).onActivityResumed(activity);
            }
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.hasPendingCheck) {
            this.handler.postDelayed(this.pauseTask, 30000L);
        }

        Object[] array = this.getCallbacksArray();
        if (array != null) {
            for(int i = 0; i < array.length; ++i) {
                ((Application.ActivityLifecycleCallbacks) array[i]).onActivityPaused(activity);
            }
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Object[] array = this.getCallbacksArray();
        if (array != null) {
            for(int i = 0; i < array.length; ++i) {
                ((Application.ActivityLifecycleCallbacks) array[i]).onActivityStopped(activity);
            }
        }

        // Listeners see the stop before the count drops. At zero, isBackground is set at once, but
        // observers hear of it only when message 1 fires 30 seconds later.
        --startedCount;
        if (startedCount == 0) {
            isBackground = true;
            this.handler.sendEmptyMessageDelayed(1, 30000L);
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Object[] array = this.getCallbacksArray();
        if (array != null) {
            for(int i = 0; i < array.length; ++i) {
                ((Application.ActivityLifecycleCallbacks) array[i]).onActivitySaveInstanceState(activity, outState);
            }
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Object[] array = this.getCallbacksArray();
        if (array != null) {
            for(int i = 0; i < array.length; ++i) {
                ((Application.ActivityLifecycleCallbacks) array[i]).onActivityDestroyed(activity);
            }
        }

    }

    static {
        // The app counts as background until an activity is created or started.
        isBackground = true;
    }
}
