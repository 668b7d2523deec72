/*
 * Reads and observes a HostActivity's current aweme through one LiveData, the awemeChangeLiveData
 * of the activity-scoped AwemeChangeCallBack view model, which every method reaches through
 * getChangeLiveData. The observe methods differ only in which lifecycle owner they bind to and
 * which observer wrapper they register. The variants that return their observer pair with the
 * remove methods. getCurrentAweme first resolves the top activity record to a HostActivity, then
 * reads the latest value.
 */
package app.ui;

import app.observer.ListenerObserver;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack;

public final class CurrentAwemeUtils {
    /**
     * With the TabCleanConfigs feature enabled, the caller's owner is used as given. Otherwise a
     * SafActivity2 that is also an ItemMarker may swap in its ProductCardTag fragment, and any
     * other activity replaces the owner with itself.
     */
    public static void observeAwemeChangeFromActivity(HostActivity hostActivity, LifecycleOwner lifecycleOwner, AwemeChangeListener2 awemeChangeListener2) {
        if (!TabCleanConfigs.isFeatureEnabled()) {
            LifecycleOwner lifecycleOwner2 = null;
            if ((hostActivity instanceof SafActivity2) && (hostActivity instanceof ItemMarker)) {
                // Bind to the found fragment's lifecycle; otherwise keep the given owner
                SceneHost5 find = FragmentFinder3.find((NavigationActivity) hostActivity);
                if (find != null && (find instanceof ProductCardTag)) {
                    lifecycleOwner2 = (Fragment) find;
                }
            } else {
                lifecycleOwner2 = hostActivity;
            }
            if (lifecycleOwner2 != null) {
                lifecycleOwner = lifecycleOwner2;
            }
        }
        // Each call registers a new observer, so calling this more than once with the same
        // listener delivers each change more than once.
        getChangeLiveData(hostActivity).observe(lifecycleOwner, new AwemeChangeObserver<>(awemeChangeListener2));
    }

    /**
     * Chooses the owner as the activity variant does, but without the feature check, so a plain
     * activity always becomes the owner. Pass the returned observer to removeObserverFromActivity
     * to stop updates.
     */
    public static AwemeObserver observeAwemeChangeAndReturn(HostActivity hostActivity, LifecycleOwner lifecycleOwner, AwemeChangeListener2 awemeChangeListener2) {
        LifecycleOwner lifecycleOwner2 = hostActivity;
        AwemeObserver awemeObserver = new AwemeObserver<>(awemeChangeListener2);
        LiveData changeLiveData = getChangeLiveData(hostActivity);
        if ((hostActivity instanceof SafActivity2) && (hostActivity instanceof ItemMarker)) {
            SceneHost5 find = FragmentFinder3.find((NavigationActivity) hostActivity);
            if (!(find != null) || !(find instanceof ProductCardTag)) {
                changeLiveData.observe(lifecycleOwner, awemeObserver);
                return awemeObserver;
            }
            lifecycleOwner2 = (Fragment) find;
        }
        if (lifecycleOwner2 != null) {
            lifecycleOwner = lifecycleOwner2;
        }
        changeLiveData.observe(lifecycleOwner, awemeObserver);
        return awemeObserver;
    }

    /**
     * Returns null when there is no top record, when an ItemMarker host has no activity or that
     * activity resolves to no HostActivity, or when any other record is not an ActivityContext2
     * holding a HostActivity.
     */
    public static Aweme getCurrentAweme() {
        ActivityRecord current = ActivityStack2.getTop();
        if (current == null) {
            return null;
        }
        HostActivity hostActivity;
        if (current.host instanceof ItemMarker) {
            Activity activity = current.getActivity();
            if (activity == null) {
                return null;
            }
            hostActivity = ActivityResolver2.resolve(activity);
        } else if (!(current instanceof ActivityContext2)) {
            return null;
        } else {
            Activity activity2 = ((ActivityContext2) current).activity;
            if (!(activity2 instanceof HostActivity)) {
                return null;
            }
            hostActivity = (HostActivity) activity2;
        }
        if (hostActivity == null) {
            return null;
        }
        // This is the LiveData's latest value, which is null until an aweme has been posted.
        return getAwemeOf(hostActivity);
    }

    /**
     * Throws IllegalArgumentException for a null observer, after the LiveData lookup.
     */
    public static void removeObserverFromActivity(HostActivity hostActivity, Observer observer) {
        LiveData changeLiveData = getChangeLiveData(hostActivity);
        if (observer == null) {
            "Java has declared not null, follow previous logic".toString();
            throw new IllegalArgumentException("Java has declared not null, follow previous logic");
        }
        changeLiveData.removeObserver(observer);
    }

    /**
     * Skips registration when the fragment has no activity. An Activity owner is swapped for the
     * fragment so that the observer follows the fragment's lifecycle; any other owner is kept.
     */
    public static void observeAwemeChange(Fragment fragment, LifecycleOwner lifecycleOwner, AwemeChangeListener2 awemeChangeListener2) {
        LifecycleOwner lifecycleOwner2;
        HostActivity activity = fragment.getActivity();
        if (activity != null) {
            if (!(lifecycleOwner instanceof Activity)) {
                lifecycleOwner2 = lifecycleOwner;
            } else {
                lifecycleOwner2 = fragment;
            }
            getChangeLiveData(activity).observe(lifecycleOwner2, new ListenerObserver(awemeChangeListener2, 21));
        }
    }

    /**
     * Uses the same owner rule as observeAwemeChange, but returns the observer even when the
     * fragment has no activity, in which case it was never registered.
     */
    public static ListenerObserver observeAwemeChangeWithObserver(Fragment fragment, LifecycleOwner lifecycleOwner, AwemeChangeListener2 awemeChangeListener2) {
        LifecycleOwner lifecycleOwner2;
        ListenerObserver listenerObserver = new ListenerObserver(awemeChangeListener2, 22);
        HostActivity activity = fragment.getActivity();
        if (activity == null) {
            return listenerObserver;
        }
        if (!(lifecycleOwner instanceof Activity)) {
            lifecycleOwner2 = lifecycleOwner;
        } else {
            lifecycleOwner2 = fragment;
        }
        getChangeLiveData(activity).observe(lifecycleOwner2, listenerObserver);
        return listenerObserver;
    }

    /**
     * Returns quietly for a fragment that has no activity.
     */
    public static void removeObserverFromFragment(Fragment fragment, Observer observer) {
        HostActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        LiveData changeLiveData = getChangeLiveData(activity);
        if (observer == null) {
            "Java has declared not null, follow previous logic".toString();
            throw new IllegalArgumentException("Java has declared not null, follow previous logic");
        }
        changeLiveData.removeObserver(observer);
    }

    /**
     * ViewModelProviders.of scopes the view model to the activity, so all callers for the same
     * activity share one LiveData.
     */
    public static NextLiveData getChangeLiveData(HostActivity hostActivity) {
        return ViewModelProviders.of(hostActivity).get(AwemeChangeCallBack.class).awemeChangeLiveData;
    }

    public static Aweme getAwemeOf(HostActivity hostActivity) {
        return (Aweme) getChangeLiveData(hostActivity).getValue();
    }
}
