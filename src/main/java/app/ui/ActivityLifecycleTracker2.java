/*
 * Tracks activity lifecycle with the same resumed-set, current-activity and started-counter
 * bookkeeping on ActivityHolder6, and adds more work on top. It hooks fragment callbacks into host
 * activities and saves and restores per-activity refer strings through instance state. On destroy
 * it clears that activity's cache entries. It posts one action object per event to the action
 * queue of the shared LifecycleDispatcher4. The static dispatch methods let the fragment callbacks
 * and click hooks feed the same queue, so activity, fragment and click events all reach listeners
 * through one dispatcher.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLifecycleTracker2 INSTANCE = new ActivityLifecycleTracker2();
    /**
     * Shared with FragmentLifecycleCallbacks5, which also posts straight to its action queue.
     */
    public static final LifecycleDispatcher4 dispatcher = new LifecycleDispatcher4();

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The true argument registers the callbacks recursively, so fragments in child fragment
        // managers are reported too.
        if (activity instanceof HostActivity) {
            ((HostActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks5.INSTANCE, true);
        }
        // Only a re-created activity has saved state; its refer map in the store is created if
        // absent and then filled from the saved bundle.
        if (savedInstanceState != null) {
            ActivityReferStore store = ReferDumper.store;
            ConcurrentHashMap<Integer, String> refers = store.get(activity);
            if (refers == null) {
                refers = new ConcurrentHashMap<>();
                store.put(activity, refers);
            }
            // Keys are the String.valueOf form written by onActivitySaveInstanceState and are
            // parsed back to integer keys; null values are skipped.
            Bundle nested = savedInstanceState.getBundle("activity_refer_save_instance");
            if (nested != null) {
                Set<String> keys = nested.keySet();
                if (keys != null) {
                    for (String key : keys) {
                        String refer = nested.getString(key);
                        if (refer != null) {
                            refers.put(CastIntegerProtector.parseInt(key), refer);
                        }
                    }
                }
            }
        }
        dispatcher.actions.post(new ActivityCreatedAction(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes this activity's entries from the dialog resolver, the refer cache, the refer
        // store and the view cache so that none of them outlives it.
        DialogActivityResolver.resolved.remove(activity);
        ActivityReferCache.INSTANCE.cache.remove(activity);
        ActivityReferStore store = ReferDumper.store;
        // Removal runs under the store's write lock, which is released in finally so a throwing
        // remove cannot leave it held.
        store.lock.writeLock().lock();
        try {
            store.referMaps.remove(activity);
        } finally {
            store.lock.writeLock().unlock();
        }
        // The view cache is keyed by the activity's hashCode, which needs a non-null activity.
        if (activity != null) {
            ViewRefCache.viewCache.remove(Integer.valueOf(activity.hashCode()));
        }
        dispatcher.actions.post(new ActivityDestroyedAction(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Mirrors ActivityCallbacks4, plus a queued paused action.
        ActivityHolder6.activities.remove(activity);
        dispatcher.actions.post(new ActivityPausedAction(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Set<Activity> activities = ActivityHolder6.activities;
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
        ActivityHolder6.current = new WeakReference<>(activity);
        dispatcher.actions.post(new ActivityResumedAction(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Refer entries are copied into a nested bundle with their integer keys as strings, since
        // bundle keys are strings; an activity with no map still gets an empty bundle under the
        // fixed key.
        Bundle nested = new Bundle();
        ConcurrentHashMap<Integer, String> refers = ReferDumper.store.get(activity);
        if (refers != null) {
            for (Map.Entry<Integer, String> entry : refers.entrySet()) {
                ViewUtils5.putStringExtra(String.valueOf(entry.getKey()), entry.getValue(), nested);
            }
        }
        ViewUtils5.putBundle(outState, nested, "activity_refer_save_instance");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Runs on every start, not only the first one that brings the app to the foreground.
        OidDowngrader.downgradeActivityOid(activity);
        // Same first-start rule as ActivityCallbacks4: only 0 → 1 sets foreground and dispatches
        // the callback.
        ActivityHolder6.startCount = ActivityHolder6.startCount + 1;
        if (ActivityHolder6.startCount == 1) {
            ActivityHolder6.foreground = true;
            RegressionHolder holder = ActivityHolder6.regression;
            new ForegroundDispatcher();
            RegressionCallback callback = holder.callback;
            if (callback != null) {
                ForegroundDispatcher.dispatch(callback);
            }
        }
        // The started action is queued after any foreground dispatch.
        dispatcher.actions.post(new ActivityStartedAction(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityHolder6.startCount = ActivityHolder6.startCount - 1;
        if (ActivityHolder6.startCount == 0) {
            ActivityHolder6.foreground = false;
            RegressionHolder holder = ActivityHolder6.regression;
            new BackgroundDispatcher();
            RegressionCallback callback = holder.callback;
            if (callback != null) {
                BackgroundDispatcher.dispatch(callback);
            }
        }
        dispatcher.actions.post(new ActivityStoppedAction(activity));
    }

    public static void dispatchFragmentPaused(PageContext4 fragmentInfo) {
        if (EventHub2.debugLog) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("onFragmentPaused: fragment = ")
                    .append(fragmentInfo.fragment.getClass().getName())
                    .append(", hashcode=")
                    .append(fragmentInfo.fragment.hashCode()));
        }
        dispatcher.actions.post(new FragmentPausedAction(fragmentInfo));
    }

    public static void dispatchFragmentResumed(PageContext4 fragmentInfo) {
        if (EventHub2.debugLog) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("onFragmentResumed: fragment = ")
                    .append(fragmentInfo.fragment.getClass().getName())
                    .append(", hashcode=")
                    .append(fragmentInfo.fragment.hashCode()));
        }
        dispatcher.actions.post(new FragmentResumedAction(fragmentInfo));
    }

    public static void dispatchViewPreClick(View view) {
        if (EventHub2.debugLog) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("onViewPreClick, view = ")
                    .append(ViewNodeUtils.describeView(view)));
        }
        // A null view is still logged but never queued.
        if (view == null) {
            return;
        }
        dispatcher.actions.post(new ViewPreClickAction(view));
    }

    public static void dispatchViewAfterClick(View view) {
        if (EventHub2.debugLog) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("onViewAfterClick, view = ")
                    .append(ViewNodeUtils.describeView(view)));
        }
        if (view != null) {
            // Only a view whose hash is not yet recorded is handled
            Set<Integer> clicked = dispatcher.clickedViewHashes;
            if (!clicked.contains(view.hashCode())) {
                clicked.add(view.hashCode());
                // Besides the queued after-click action, a DispatcherTask with code 14 goes to the
                // dispatcher's handler; a repeat after-click on a view whose hash is still in the
                // set does nothing.
                ViewUtils5.postToHandler(dispatcher.handler, new DispatcherTask(dispatcher, view, 14));
                dispatcher.actions.post(new ViewAfterClickAction(view));
            }
        }
    }
}
