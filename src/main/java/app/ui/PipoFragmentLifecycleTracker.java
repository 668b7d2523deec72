/*
 * Keeps a stack of weak references to fragments that implement PipoPageVisibilityListener and
 * tells them when they are created, covered, stopped or destroyed. registerCallbacks hooks the top
 * activity's fragment manager and the application's activity callbacks once, guarded by
 * callbacksRegistered; onActivityCreated then hooks each new activity (in background only those
 * restored with IS_PIPO_PAGE). onFragmentCreated pushes listener fragments and notifies the one
 * beneath; onFragmentDestroyed removes them, and when the stack empties in foreground it unhooks
 * everything so registerCallbacks can run again. All state is static and shared through INSTANCE.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PipoFragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final PipoFragmentLifecycleTracker INSTANCE = new PipoFragmentLifecycleTracker();
    /**
     * The top entry is the most recently created listener fragment; entries are weak, so get() can
     * return null once a fragment is collected.
     */
    public static final Stack<WeakReference<Fragment>> fragmentStack = new Stack<>();
    /**
     * Set by registerCallbacks and reset only when the stack empties in foreground, so
     * registration runs at most once per such cycle.
     */
    public static final AtomicBoolean callbacksRegistered = new AtomicBoolean(false);
    /**
     * Activity captured at registration time; teardown uses it to unhook that activity's fragment
     * manager.
     */
    public static WeakReference<Activity> topActivityRef;
    /**
     * Every activity whose fragment manager was hooked, kept so teardown can unhook them all;
     * cleared together with the flag.
     */
    private static final List<WeakReference<Activity>> hookedActivities = new ArrayList<>();

    public final void registerCallbacks() {
        // compareAndSet lets only the first of repeated or concurrent calls register; later calls
        // do nothing until teardown resets the flag.
        if (callbacksRegistered.compareAndSet(false, true)) {
            Activity topActivity = PipoServices.getAppStateService().getTopActivity();
            if (topActivity != null) {
                topActivityRef = new WeakReference<>(topActivity);
                INSTANCE.registerFragmentCallbacks(topActivity);
            }
            // Activity callbacks are registered even when there is no top activity, so later
            // onActivityCreated events can still hook new activities.
            PipoServices.getHostService().getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Hooks an activity's fragment manager, recursively for child fragments (the true argument),
     * when the activity resolves to a HostActivity; otherwise it does nothing.
     */
    public final void registerFragmentCallbacks(Activity activity) {
        FragmentManager fragmentManager;

        HostActivity hActivity = TuxDialogHelper.getHostActivity(activity);
        if (hActivity != null && (fragmentManager = hActivity.getSupportFragmentManager()) != null) {
            // Unregistering first keeps a second call on the same manager from adding this tracker
            // twice and delivering every fragment event twice.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            fragmentManager.registerFragmentLifecycleCallbacks(this, true);
            // The activity is recorded on each successful hook, so the list can hold the same
            // activity more than once.
            hookedActivities.add(new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The top listener is told it stopped only when the app state service reports background
        // and the stack is non-empty; a collected top reference gives null and fails the
        // instanceof check.
        if (PipoServices.getAppStateService().isAppBackGround() && !fragmentStack.isEmpty()) {
            Fragment topFragment = fragmentStack.peek().get();
            if (topFragment instanceof PipoPageVisibilityListener) {
                ((PipoPageVisibilityListener) topFragment).onPageStopped();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // In background only an activity restored from a state marked IS_PIPO_PAGE = 1 is hooked;
        // a missing key reads as 0, so unmarked states are skipped, while in foreground every
        // created activity is hooked.
        if (PipoServices.getAppStateService().isAppBackGround()) {
            if (savedInstanceState != null && savedInstanceState.getInt("IS_PIPO_PAGE") == 1) {
                this.registerFragmentCallbacks(activity);
            }
        } else {
            this.registerFragmentCallbacks(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Marks the saved state so a recreated activity gets the fragment callbacks again
        if (PipoServices.getAppStateService().isAppBackGround()) {
            HostActivity hActivity = TuxDialogHelper.getHostActivity(activity);
            if (hActivity != null) {
                FragmentManager fragmentManager = hActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    if (fragments != null) {
                        // Any listener among the manager's fragments sets the mark; the loop keeps
                        // going, but one match is enough.
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof PipoPageVisibilityListener) {
                                outState.putInt("IS_PIPO_PAGE", 1);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Fires onPageDestroyed only for the top entry while in foreground, then removes the fragment
     * from wherever it sits and tears down when the stack becomes empty.
     */
    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        super.onFragmentDestroyed(fm, fragment);

        if (fragment instanceof PipoPageVisibilityListener) {
            if (!fragmentStack.isEmpty()) {
                Fragment topFragment = fragmentStack.peek().get();
                // Entries are matched by hashCode, with a collected top reference counting as 0; a
                // fragment destroyed while covered by another is removed without onPageDestroyed.
                if ((topFragment != null ? topFragment.hashCode() : 0) == fragment.hashCode()
                        && !PipoServices.getAppStateService().isAppBackGround()) {
                    ((PipoPageVisibilityListener) fragment).onPageDestroyed();
                }
            }

            // The scan keeps the last matching position: with entries A, B, C and C destroyed,
            // index ends at 2 and only that entry is removed.
            int index = -1;
            int i = 0;
            for (Object o : fragmentStack) {
                int i3 = i + 1;
                // throwIndexOverflow runs only if the counter wraps to a negative value.
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                }
                WeakReference fragmentRef = (WeakReference) o;
                Object referent = fragmentRef.get();
                if ((referent != null ? referent.hashCode() : 0) == fragment.hashCode()) {
                    index = i;
                }
                i = i3;
            }
            // No match leaves index at -1 and the stack unchanged, as for a fragment that was
            // never pushed.
            if (index >= 0) {
                fragmentStack.removeElementAt(index);
            }

            // Once the stack is empty in foreground, the activity callbacks and the fragment
            // callbacks of every hooked activity are removed, and the flag is cleared.
            if (!PipoServices.getAppStateService().isAppBackGround() && fragmentStack.isEmpty()) {
                PipoServices.getHostService().getApplication().unregisterActivityLifecycleCallbacks(this);
                // The registration-time activity may already be gone, in which case the weak
                // lookup yields null and the step is skipped.
                WeakReference<Activity> activityRef = topActivityRef;
                if (activityRef != null) {
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        HostActivity hActivity = TuxDialogHelper.getHostActivity(activity);
                        if (hActivity != null) {
                            FragmentManager fragmentManager = hActivity.getSupportFragmentManager();
                            if (fragmentManager != null) {
                                fragmentManager.unregisterFragmentLifecycleCallbacks(INSTANCE);
                            }
                        }
                    }
                }
                // Then every recorded activity still alive is unhooked too, covering those hooked
                // later through onActivityCreated.
                for (WeakReference<Activity> hookedRef : hookedActivities) {
                    Activity hooked = hookedRef.get();
                    HostActivity hostActivity = hooked != null ? TuxDialogHelper.getHostActivity(hooked) : null;
                    if (hostActivity != null && hostActivity.getSupportFragmentManager() != null) {
                        hostActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(INSTANCE);
                    }
                }
                hookedActivities.clear();
                // Clearing the flag last lets a later registerCallbacks register from scratch.
                callbacksRegistered.set(false);
            }
        }
    }

    /**
     * Only fragments with no parent, or whose parent is a TuxSheet, change the stack;
     * DialogFragments never do.
     */
    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, fragment, savedInstanceState);

        Fragment parentFragment = fragment.getParentFragment();
        if (!(fragment instanceof DialogFragment) && (parentFragment == null || parentFragment instanceof TuxSheet)) {
            // The current top listener is told it is covered before anything is pushed, even when
            // the new fragment is not itself a listener.
            if (!fragmentStack.isEmpty()) {
                Fragment topFragment = fragmentStack.peek().get();
                if (topFragment instanceof PipoPageVisibilityListener) {
                    ((PipoPageVisibilityListener) topFragment).onPageCovered();
                }
            }

            if (fragment instanceof PipoPageVisibilityListener) {
                ((PipoPageVisibilityListener) fragment).onPageCreated();
                // Only listener fragments are pushed, so every stack entry refers to a
                // PipoPageVisibilityListener.
                fragmentStack.push(new WeakReference<>(fragment));
            }
        }
    }
}
