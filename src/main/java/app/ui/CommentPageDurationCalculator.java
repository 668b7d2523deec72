/*
 * Measures how long a comment page stays on screen, in elapsedRealtime milliseconds, minus paused,
 * long-press-panel and keyboard time. startCalculate stamps the start, and pause and resume add
 * paused intervals. onPageVisibleChange registers a PageFragmentCallback and a
 * KeyboardVisibilityListener6; both hold this instance and write its long-press and keyboard
 * fields directly. calculateDuration gives the raw visible time, and calculateValidDuration
 * subtracts interaction time from it, turning out-of-range results into zero. reset clears every
 * timing field before a new measurement.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardVMAbility;

public final class CommentPageDurationCalculator {

    public final String tag;

    public final PageFragmentCallback fragmentCallback;

    public final KeyboardVisibilityListener6 keyboardListener;

    /**
     * Zero means startCalculate has not run since construction or the last reset.
     */
    public long startTime;

    public long preStartCostTime;

    public long pausedTotalTime;

    /**
     * Nonzero only between pause and resume; resume treats zero as "not paused".
     */
    public long pauseStartTime;

    public long longPressStartTime;

    public long longPressTotalTime;

    public long keyboardStartTime;

    public long keyboardTotalTime;

    /**
     * Set when the fragment callback is registered and cleared when it is unregistered. The
     * non-added show path checks it so the same callback is not registered twice.
     */
    public boolean pageVisible;

    public static final int NO_LOG_LEVEL = 0;

    public static long sharedStartTime = 0;

    public static long sharedEndTime = 0;

    public CommentPageDurationCalculator(String pageSource) {
        super();
        this.tag = "CommentPageDurationCalculator ".concat(String.valueOf(pageSource));
        this.fragmentCallback = new PageFragmentCallback(this);
        this.keyboardListener = new KeyboardVisibilityListener6(this);
    }

    /**
     * Leaves pageVisible and any registered callbacks untouched, so a page can be measured again
     * without registering again.
     */
    public final void reset() {
        this.startTime = 0L;
        this.preStartCostTime = 0L;
        this.pausedTotalTime = 0L;
        this.pauseStartTime = 0L;
        this.longPressStartTime = 0L;
        this.longPressTotalTime = 0L;
        this.keyboardStartTime = 0L;
        this.keyboardTotalTime = 0L;
    }

    /**
     * A second pause before resume moves the pause start forward, so the earlier part of that
     * pause is not counted.
     */
    public final void pause() {
        this.pauseStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Example: pause at 10000 and resume at 13000 add 3000 to pausedTotalTime. A resume with no
     * pending pause changes nothing.
     */
    public final void resume() {
        if (this.pauseStartTime != 0L) {
            this.pausedTotalTime = (this.pausedTotalTime + SystemClock.elapsedRealtime()) - this.pauseStartTime;
            this.pauseStartTime = 0L;
        }
    }

    /**
     * preStartCostTime is only stored here; calculateDuration measures from the start stamp.
     */
    public final void startCalculate(long preStartCostTime) {
        this.preStartCostTime = preStartCostTime;
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * With isFragmentAdded, the callback goes on the container's own child FragmentManager, and
     * nothing happens unless the container exists and is added. Otherwise it goes on the manager
     * that CommentHelper finds, and only when the top host has an activity that
     * TuxDialogHelper.findActivity resolves. Showing registers the callback and adds the keyboard
     * listener; hiding undoes both.
     */
    public final void onPageVisibleChange(boolean showPage, SearchTreeEntry keyboardVm, Fragment container, boolean isFragmentAdded) {
        if (isFragmentAdded) {
            if (container == null) {
                return;
            }
            if (!container.isAdded()) {
                return;
            }
            if (showPage) {
                FragmentManager childFragmentManager = container.getChildFragmentManager();
                // The callback needs the keyboard view model before registration so its started
                // and destroyed hooks can look up the keyboard ability.
                this.fragmentCallback.keyboardVm = keyboardVm;
                // Passing false limits reporting to fragments directly under this manager, not
                // nested ones.
                childFragmentManager.registerFragmentLifecycleCallbacks(this.fragmentCallback, false);
                this.pageVisible = true;
                if (keyboardVm != null) {
                    IKeyboardVMAbility ability = AbilityLookup.getKeyboardAbility(container, keyboardVm);
                    if (ability != null) {
                        ability.addListener(this.keyboardListener);
                    }
                }
            } else {
                container.getChildFragmentManager().unregisterFragmentLifecycleCallbacks(this.fragmentCallback);
                this.pageVisible = false;
                if (keyboardVm != null) {
                    IKeyboardVMAbility ability = AbilityLookup.getKeyboardAbility(container, keyboardVm);
                    if (ability != null) {
                        ability.removeListener(this.keyboardListener);
                    }
                }
            }
            return;
        }
        if (showPage) {
            ScenePageHost host = ActivityStack2.getTopHost();
            if (host != null) {
                Activity activity = host.getActivity();
                // If pageVisible is already true, a callback is registered, so a repeated show
                // skips registration.
                if (activity != null && TuxDialogHelper.findActivity(activity) != null && container != null && !this.pageVisible) {
                    FragmentManager manager = CommentHelper.findFragmentManager(container);
                    if (manager != null) {
                        this.fragmentCallback.keyboardVm = keyboardVm;
                        manager.registerFragmentLifecycleCallbacks(this.fragmentCallback, false);
                    }
                    // Set even when no FragmentManager is found, so later shows skip registration
                    // until a hide clears it.
                    this.pageVisible = true;
                }
            }

            // Runs whether or not the host and container checks above passed.
            if (keyboardVm != null) {
                IKeyboardVMAbility ability = AbilityLookup.getKeyboardAbility(container, keyboardVm);
                if (ability != null) {
                    ability.addListener(this.keyboardListener);
                }
            }

            return;
        }
        ScenePageHost host = ActivityStack2.getTopHost();
        if (host != null) {
            Activity activity = host.getActivity();
            if (activity != null && TuxDialogHelper.findActivity(activity) != null && container != null) {
                FragmentManager manager = CommentHelper.findFragmentManager(container);
                if (manager != null) {
                    manager.unregisterFragmentLifecycleCallbacks(this.fragmentCallback);
                }
                this.pageVisible = false;
            }
        }

        if (keyboardVm != null) {
            IKeyboardVMAbility ability = AbilityLookup.getKeyboardAbility(container, keyboardVm);
            if (ability != null) {
                ability.removeListener(this.keyboardListener);
            }
        }
    }

    /**
     * Does the same teardown as the hide branch of the non-added path. It unregisters the fragment
     * callback when the host and container checks pass, then removes the keyboard listener.
     */
    public final void attachKeyboard(Fragment container, SearchTreeEntry keyboardVm) {
        ScenePageHost host = ActivityStack2.getTopHost();
        if (host != null) {
            Activity activity = host.getActivity();
            if (activity != null && TuxDialogHelper.findActivity(activity) != null && container != null) {
                FragmentManager manager = CommentHelper.findFragmentManager(container);
                if (manager != null) {
                    manager.unregisterFragmentLifecycleCallbacks(this.fragmentCallback);
                }
                this.pageVisible = false;
            }
        }

        if (keyboardVm != null) {
            IKeyboardVMAbility ability = AbilityLookup.getKeyboardAbility(container, keyboardVm);
            if (ability != null) {
                ability.removeListener(this.keyboardListener);
            }
        }
    }

    /**
     * Example: start 1000, now 61000 and 10000 paused give 50000. A negative result, or one of 12
     * hours or more, returns 0.
     */
    public final long calculateDuration() {
        long duration, start, now;
        now = SystemClock.elapsedRealtime();
        start = this.startTime;
        long elapsed = now - start - this.pausedTotalTime;
        if (elapsed < 0) {
            duration = 0;
        } else if (elapsed < 43200000) {// 12小时 = 12 * 60 * 60 * 1000
            duration = elapsed;
        } else {
            duration = 0;
        }

        return duration;
    }

    /**
     * Subtracts long-press and keyboard time from a duration such as calculateDuration's result.
     * Example: 50000 minus 5000 of long-press and 3000 of keyboard gives 42000; a negative result,
     * or one of 12 hours or more, returns 0.
     */
    public final long calculateValidDuration(long duration) {
        long bound = 0L;
        duration -= this.longPressTotalTime + this.keyboardTotalTime;
        long maxDuration = 43200000L;// 12 * 60 * 60 * 1000
        if (duration < bound) {
            duration = 0L;
        } else {
            bound = 43200000L;
            if (duration > bound) {
                duration = 0L;
            } else if (duration >= maxDuration) {
                duration = 0L;
            }

        }

        return duration;
    }
}
