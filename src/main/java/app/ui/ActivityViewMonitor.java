/*
 * Watches each newly created activity other than the main page, but only while enabled is set.
 * Watching attaches a global-layout listener to the decor view and posts a timeout task on a
 * main-looper handler after timeoutMs. Activities whose class name has no id in ActivityIdRegistry
 * are not watched. The layout listener and the timeout task live in single fields, so a newer
 * watch replaces the older references. unwatchActivity removes both and clears the fields.
 */
package app.ui;

import Y.PostRunnable;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IMainService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActivityViewMonitor implements ActivityLifecycleListener3 {
    public String activityName;

    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public GlobalLayoutDispatcher4 layoutListener;

    /**
     * Holds -1 until the first watch, is set to the current time on each watch, and is set to 0 on
     * unwatch.
     */
    public long resumeTime = -1;

    public long timeoutMs;

    public PostRunnable timeoutTask;

    public boolean enabled;

    public final void watchActivity(Activity activity) {
        resumeTime = System.currentTimeMillis();
        activityName = activity.getClass().getCanonicalName();
        Integer id = ActivityIdRegistry.getId(activityName);
        // Activities without a registered id stop here, after resumeTime and activityName have
        // already been updated.
        if (id == null) {
            return;
        }
        // The decor view is held weakly, so the listener and the timeout task do not keep it alive
        // on their own.
        Reference weakReference = new WeakReference(activity.getWindow().getDecorView());
        layoutListener = new GlobalLayoutDispatcher4(weakReference, id, this, 1);
        ViewUtils5.addGlobalLayoutListener(((View) weakReference.get()).getViewTreeObserver(), layoutListener);
        timeoutTask = new PostRunnable(weakReference, this, 68);
        ViewUtils5.postDelayed(timeoutMs, handler, timeoutTask);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Main pages are never watched, and any exception thrown while watching is caught so that
        // activity creation carries on.
        if (!ServiceManager.get().getService(IMainService.class).isMainPage(activity) && enabled) {
            try {
                watchActivity(activity);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void unwatchActivity(Activity activity) {
        resumeTime = 0;
        try {
            if (layoutListener != null) {
                // Removal goes through the activity passed in, not through the weakly held decor
                // view.
                ViewUtils5.removeGlobalLayoutListener(activity.getWindow().getDecorView().getViewTreeObserver(), layoutListener);
                layoutListener = null;
            }
            PostRunnable postRunnable = timeoutTask;
            if (postRunnable != null) {
                handler.removeCallbacks(postRunnable);
                timeoutTask = null;
            }
        } catch (Exception unused) {
        }
    }
}
