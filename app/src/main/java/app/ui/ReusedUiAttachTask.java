/*
 * Runnable that adds an already inflated view to its container and then tells the reused slot
 * assem that the view is attached; ReusedUiAsyncInflater posts it to the assem's handler once
 * inflation is done.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public final class ReusedUiAttachTask implements Runnable {
    public final ReusedUISlotAssem<PagingMarker> assem;
    public final ViewGroup container;
    public final View view;

    public ReusedUiAttachTask(ViewGroup viewGroup, View view, ReusedUISlotAssem<PagingMarker> assem) {
        this.container = viewGroup;
        this.view = view;
        this.assem = assem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ReusedUISlotAssem@adb9.asyncInflate$3$1");
        // The view is added to the container before onContentViewAttached runs, so the assem is
        // notified only after the view is in the hierarchy.
        try {
            this.container.addView(this.view);
            this.assem.onContentViewAttached(this.view);
        } catch (Throwable throwable) {
            // Exceptions the filter accepts are swallowed and the trace is still ended; any other
            // exception is rethrown and skips TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ReusedUISlotAssem@adb9.asyncInflate$3$1");
    }
}
