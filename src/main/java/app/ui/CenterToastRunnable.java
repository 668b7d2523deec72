/*
 * Shows a center toast on the activity once it is neither finishing nor destroyed and its decor
 * view is attached and laid out with non-zero width; otherwise it does nothing. The new host is
 * added to the shared hosts list through a WeakReference, and the acrossActivities flag is passed
 * to the builder unchanged.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class CenterToastRunnable implements Runnable {
    public final Activity activity;
    public final List<WeakReference<ToastHost>> hosts;
    public final String message;
    public final long duration;
    public final boolean acrossActivities;

    public CenterToastRunnable(Activity activity2, List<WeakReference<ToastHost>> list, String str, long j, boolean z) {
        this.activity = activity2;
        this.hosts = list;
        this.message = str;
        this.duration = j;
        this.acrossActivities = z;
    }

    public final void showToast() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && this.activity.getWindow().getDecorView().isAttachedToWindow()) {
            if (this.activity.getWindow().getDecorView().getWidth() > 0) {
                CenterToastBuilder builder = new CenterToastBuilder(this.activity);
                CenterToastHost host = builder.host = new CenterToastHost(0);
                CollectionUtils.addElement(new WeakReference<>(host), this.hosts);
                builder.setMessage(this.message);
                builder.setDuration(this.duration);
                builder.setAcrossActivities(this.acrossActivities);
                builder.show();
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ToastHelper@5030.showCenterToast$2$1");
        try {
            showToast();
        } catch (Throwable th) {
            // Ignorable throwables are swallowed; others propagate and skip the end marker.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ToastHelper@5030.showCenterToast$2$1");
    }
}
