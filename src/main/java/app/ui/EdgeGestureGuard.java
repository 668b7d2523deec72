/*
 * Guards the bottom-centre edge of the screen: a touch that lands or moves in the lowest 5% of the
 * height, within the middle third of the width, makes it add a window flag, and later it clears
 * that flag. updateScreenSize must run first, because until then both horizontal edges are zero
 * and no touch can match. Delayed tasks go to a main-looper handler, and each repost removes the
 * previous task of that kind first. Every method except isGestureNavMode does nothing while
 * FeedFlags3.edgeGuardEnabled is false, and the activity is held weakly.
 */
package app.ui;

import Y.ARunnableS110S0100000_25;
import Y.ARunnableS97S0100000_12;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.ref.WeakReference;

public final class EdgeGestureGuard {
    /**
     * Held weakly so the guard does not keep a finished activity alive; every use checks for null.
     */
    public final WeakReference<Activity> activityRef;

    public final BPEAHandler handler;
    /**
     * True while this guard has added the window flag; it stops the flag from being re-added on
     * each move event.
     */
    public boolean flagSet;
    /**
     * Cleared by reset; while it is true, scheduleReset reposts the tracking task.
     */
    public boolean tracking;
    public int screenWidth;
    public int screenHeight;

    public int leftEdge;
    public int rightEdge;
    /**
     * The Y threshold in pixels, equal to the screen height times bottomRatio.
     */
    public double bottomEdge;

    /**
     * The fraction of the screen height below which a touch counts as being at the bottom edge.
     */
    public final double bottomRatio;
    public ARunnableS110S0100000_25 flagResetTask;
    public ARunnableS97S0100000_12 trackingTask;

    public EdgeGestureGuard(HostActivity report) {
        this.activityRef = new WeakReference<>(report);
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.bottomRatio = 0.95d;
    }

    public final void onTouch(MotionEvent event) {
        if (!FeedFlags3.edgeGuardEnabled) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (event != null) {
            // Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE. On a 1080 by 2400 screen a touch
            // matches only if y > 2280 and 360 < x < 720.
            if (!flagSet && (event.getAction() == 0 || event.getAction() == 2) && ((double) event.getY()) > bottomEdge && ((float) leftEdge) < event.getX() && ((float) rightEdge) > event.getX()) {
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                activity.getWindow().addFlags(8192);
                flagSet = true;
            }
            // Action 3 is ACTION_CANCEL; a cancelled gesture schedules the flag task 6 seconds
            // out, replacing any pending one.
            if (flagSet && event.getAction() == 3) {
                ARunnableS110S0100000_25 runnable = flagResetTask;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                ARunnableS110S0100000_25 _runnable = new ARunnableS110S0100000_25(this, 156);
                flagResetTask = _runnable;
                ViewUtils5.postDelayed(6000, handler, _runnable);
            }
        }
    }

    public final void updateScreenSize(HostActivity host) {
        if (!FeedFlags3.edgeGuardEnabled) {
            return;
        }
        WindowManager hostWindowManager = host.getWindowManager();
        // API 30 and later read the bounds from the current window metrics; older versions use the
        // real metrics of the default display.
        if (Build.VERSION.SDK_INT >= 30) {
            Rect rect = TextUtils6.getCurrentWindowMetrics(hostWindowManager,
                    new EncodedString("dzBzEgAjS8/YVFkiQFyNY/5Yo2Rd7j/xaP3wGqYFE+VSEv/xaCvTN4cbo1voxfg452M5ZHBcY42MdOc=", null)).getBounds();
            screenHeight = rect.height();
            screenWidth = rect.width();
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            TextUtils6.getDefaultDisplay(hostWindowManager, new EncodedString("dzBzEgAjS8/YVFkiQFyNY/5Yo2Rd7j/xaP3wGqYFE+VSEv/xaCvTN4cbo1voxfg452M5ZHBcY42MdOc=", null)).getRealMetrics(metrics);
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
        }
        // Integer division: a width of 1080 gives edges 360 and 720, and a width of 1000 gives 333
        // and 666.
        leftEdge = screenWidth / 3;
        rightEdge = (screenWidth * 2) / 3;
        bottomEdge = ((double) screenHeight) * bottomRatio;
    }

    /**
     * Reposts tasks with a 3-second delay: the flag task only when the flag is set, and the
     * tracking task only while tracking. Removing the old runnable first makes the delay restart
     * instead of stacking.
     */
    public final void scheduleReset() {
        if (!FeedFlags3.edgeGuardEnabled) {
            return;
        }
        if (flagSet) {
            ARunnableS110S0100000_25 runnable = flagResetTask;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            ARunnableS110S0100000_25 _runnable = new ARunnableS110S0100000_25(this, 156);
            flagResetTask = _runnable;
            ViewUtils5.postDelayed(3000, handler, _runnable);
        }
        if (tracking) {
            ARunnableS97S0100000_12 _runnable = trackingTask;
            if (_runnable != null) {
                handler.removeCallbacks(_runnable);
            }
            ARunnableS97S0100000_12 _runnable1 = new ARunnableS97S0100000_12(this, 224);
            trackingTask = _runnable1;
            ViewUtils5.postDelayed(3000, handler, _runnable1);
        }
    }

    /**
     * Clears tracking even when the activity is gone, but clears the window flag only when the
     * activity still exists and this guard set the flag.
     */
    public final void reset() {
        if (!FeedFlags3.edgeGuardEnabled) {
            return;
        }
        tracking = false;
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (flagSet) {
            activity.getWindow().clearFlags(8192);
            flagSet = false;
        }
    }

    /**
     * Looks up the platform integer resource config_navBarInteractionMode; a missing resource
     * (identifier 0) or any exception gives false. This check does not depend on the feature flag.
     */
    public static boolean isGestureNavMode(HostActivity activity) {
        try {
            int identifier = ViewUtils5.getIdentifier(activity.getResources(), "config_navBarInteractionMode", "integer", "android");
            // Interaction mode 2 is full gesture navigation
            if (identifier > 0 && activity.getResources().getInteger(identifier) == 2) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
