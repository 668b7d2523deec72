/*
 * Runnable that reports an activity and its string parameters to two optional static callbacks
 * held in SheetTracker. It first calls monitorCallback with the tag "activity" and the params,
 * then calls activityCallback with the activity itself. A null callback is skipped. The work is
 * bracketed by TraceLogger.begin and end with the same label.
 */
package app.ui;

import android.app.Activity;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityMonitorTask implements Runnable {
    public final Activity activity;
    public final HashMap<String, String> params;

    @Override
    public final void run() {
        TraceLogger.begin("DataCenter@88ac.monitorActivity$1");
        try {
            // Each callback is read once into a local, so its null check and its call see the same
            // reference.
            Function2 monitorCallback = SheetTracker.monitorCallback;
            if (monitorCallback != null) {
                monitorCallback.invoke("activity", this.params);
            }
            Function1 activityCallback = SheetTracker.activityCallback;
            if (activityCallback != null) {
                activityCallback.invoke(this.activity);
            }
        } catch (Throwable th) {
            // A throwable that ExceptionFilter marks for suppression is swallowed, and end still
            // runs; any other throwable propagates out of run.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("DataCenter@88ac.monitorActivity$1");
    }

    public ActivityMonitorTask(HashMap<String, String> params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }
}
