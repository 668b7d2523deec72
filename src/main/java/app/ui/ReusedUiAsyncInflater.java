/*
 * Runnable that inflates a layout for a reused slot assem, stores the view as the assem's content
 * root, notifies the assem when it is not destroyed, and posts a ReusedUiAttachTask to the assem's
 * handler so the view is added to the container there. Exceptions are filtered the same way as in
 * ReusedUiAttachTask.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public final class ReusedUiAsyncInflater implements Runnable {
    public final ReusedUISlotAssem<PagingMarker> assem;
    public final Context context;
    public final ViewGroup container;
    public final int layoutId;

    public ReusedUiAsyncInflater(Context context, int i, ReusedUISlotAssem<PagingMarker> assem, ViewGroup viewGroup) {
        this.context = context;
        this.layoutId = i;
        this.assem = assem;
        this.container = viewGroup;
    }

    public final void inflateAndAttach() {
        // The context is resolved to an Activity, which ViewPreloader.inflate takes together with
        // the layout id.
        Activity activity = ViewModelFactory7.getActivity(this.context);
        View view = ViewPreloader.inflate(this.layoutId, activity);
        ReusedUISlotAssem<PagingMarker> reusedUISlotAssem = this.assem;
        // contentRoot is assigned before the lifecycle check, so it is set even for a destroyed
        // assem.
        reusedUISlotAssem.contentRoot = view;
        // A destroyed assem skips onContentViewCreated, but the attach task below is still posted.
        if (reusedUISlotAssem.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            this.assem.onContentViewCreated(view);
        }
        // Attaching the inflated view happens on the assem's handler
        ViewUtils5.postRunnable((Handler) this.assem.lazySupervisor.getValue(), new ReusedUiAttachTask(this.container, view, this.assem));
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ReusedUISlotAssem@adb9.asyncInflate$3");
        try {
            inflateAndAttach();
        } catch (Throwable th) {
            // Exceptions the filter accepts are swallowed and the trace is ended; others are
            // rethrown and skip TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("ReusedUISlotAssem@adb9.asyncInflate$3");
    }
}
