/*
 * Main-thread task that makes the component's area view visible and then asks the component to
 * refresh the area with the stored delay and a true flag, all between trace markers.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

public final class EventInitRunnable implements Runnable {
    public final InteractAreaComponent component;
    public final long delay;

    @Override
    public final void run() {
        TraceLogger.begin("InteractAreaComponent@725d.eventInit$1$1");
        try {
            View area = this.component.areaView;
            if (area == null) {
                area = null;
            }
            // Visibility 0 is View.VISIBLE, and it is set before refreshArea runs.
            ViewUtils5.setVisibility(0, area);
            this.component.refreshArea(this.delay, true);
        } catch (Throwable t) {
            // Filtered throwables are swallowed so the trace end marker still runs; any other
            // throwable propagates.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("InteractAreaComponent@725d.eventInit$1$1");
    }

    public EventInitRunnable(InteractAreaComponent component, long delay) {
        this.component = component;
        this.delay = delay;
    }
}
