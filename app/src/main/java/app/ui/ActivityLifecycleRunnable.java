/*
 * Delivers one deferred activity lifecycle event: when run, it casts the stored target to an
 * application lifecycle callback and sends it the resumed or post-resumed event for the stored
 * activity, inside a trace section.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;

public final class ActivityLifecycleRunnable implements Runnable {
    public final Activity activity;
    public final Object target;
    public final int phase;

    public ActivityLifecycleRunnable(int phase, Activity activity, Object target) {
        this.activity = activity;
        this.target = target;
        this.phase = phase;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LifeCallProxy@717.run");
        try {
            Application.ActivityLifecycleCallbacks callback = (Application.ActivityLifecycleCallbacks)this.target;
            int phase = this.phase;
            // Phase 0 sends resumed and phase 1 sends post-resumed; any other value sends nothing.
            if (phase == 0) {
                callback.onActivityResumed(this.activity);
            } else if (phase == 1) {
                callback.onActivityPostResumed(this.activity);
            }
        } catch (Throwable e) {
            // A rethrown throwable exits before the closing trace call.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("LifeCallProxy@717.run");
    }
}
