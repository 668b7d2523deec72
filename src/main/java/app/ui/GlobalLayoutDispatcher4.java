/*
 * Runs one of three layout behaviours, chosen by kind, from a single OnGlobalLayoutListener. Kinds
 * 0 and 2 run on every layout pass. They read the anchor's window position into a shared int
 * buffer and shift the target view up by its own height from that y. Kind 1 waits until a view,
 * found by id under a weakly held root, is visible and has a positive width. It then detaches the
 * monitor's stored listener, cancels the monitor's pending timeout, clears both fields and reports
 * the time elapsed since resumeTime. The three Object fields are cast according to kind, so each
 * must hold the type its kind expects.
 */
package app.ui;

import Y.ARunnableS79S0200000_13;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.apm.agent.monitor.MonitorTool;
import com.bytedance.apm.agent.tracing.AutoPageTraceHelper;

import java.lang.ref.WeakReference;

/**
 * Layout listeners that either place a view just above an anchor, or, once a
 * target view is shown, cancel the pending timeout and report the time it
 * took to appear.
 */
public class GlobalLayoutDispatcher4 implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 0 expects a DialogViewHolder, 2 a DialogViewHolderAlt, both with an int[] buffer and a View;
     * 1 expects a WeakReference root, an Integer view id and an ActivityViewMonitor.
     */
    public final int kind;

    public Object holder;   // the view holder, or a weak reference to the root view
    public Object extra;    // the location buffer, or the target view id
    public Object target;   // the view to move, or the monitor

    public GlobalLayoutDispatcher4(Object holder, Object extra, Object target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                alignToAnchor((GlobalLayoutDispatcher4) this);
                return;
            case 1:
                reportFirstShow((GlobalLayoutDispatcher4) this);
                return;
            case 2:
                alignToAnchorAlt((GlobalLayoutDispatcher4) this);
                return;
            default:
                return;
        }
    }

    public static final void alignToAnchor(GlobalLayoutDispatcher4 self) {
        View anchor = ((DialogViewHolder) self.holder).anchorView;
        // With no anchor the buffer is not refreshed, so the target is placed from whatever y was
        // last written into it.
        if (anchor != null) {
            anchor.getLocationInWindow((int[]) self.extra);
        }
        View target = (View) self.target;
        // Worked example: an anchor top at window y 800 and a target 120 high give translationY
        // 680.
        ViewUtils5.setViewTranslationY(target, (float) ((int[]) self.extra)[1] - target.getHeight());
    }

    public static final void reportFirstShow(GlobalLayoutDispatcher4 self) {
        // Once the root has been collected there is no view to inspect, so nothing is detached or
        // reported.
        if (((WeakReference) self.holder).get() == null) {
            return;
        }
        View targetView = ((View) ((WeakReference) self.holder).get()).findViewById((Integer) self.extra);
        // Returning here leaves the listener attached, so the check repeats on later layout passes
        // until the view is shown with a width.
        if (targetView == null || targetView.getVisibility() != View.VISIBLE || targetView.getWidth() <= 0) {
            return;
        }
        ViewTreeObserver viewTreeObserver = ((View) ((WeakReference) self.holder).get()).getViewTreeObserver();
        // Listeners are removed only from a live observer, since calls on a dead ViewTreeObserver
        // throw IllegalStateException.
        if (viewTreeObserver.isAlive()) {
            // The listener removed is the one the monitor stored, not necessarily this instance.
            GlobalLayoutDispatcher4 listener = ((ActivityViewMonitor) self.target).globalLayoutListener;
            if (listener != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener);
                ListenerUtils.unregisterObserver(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        ActivityViewMonitor monitor = (ActivityViewMonitor) self.target;
        ARunnableS79S0200000_13 timeoutTask = monitor.timeoutTask;
        if (timeoutTask != null) {
            // Cancelling the timeout task keeps it from firing after the view has already
            // appeared.
            monitor.handler.removeCallbacks(timeoutTask);
            ((ActivityViewMonitor) self.target).timeoutTask = null;
        }
        ((ActivityViewMonitor) self.target).globalLayoutListener = null;
        // Zero means no start time; the field is reset to zero right after use, so each start time
        // is reported at most once.
        if (((ActivityViewMonitor) self.target).resumeTime > 0L) {
            long endTime = System.currentTimeMillis();
            ActivityViewMonitor timing = (ActivityViewMonitor) self.target;
            long costTime = endTime - timing.resumeTime;
            timing.resumeTime = 0L;
            // Example: resumeTime 1000 and endTime 1450 give costTime 450, which is reported only
            // if thresholdMillis is above 450; a zero or negative cost is dropped.
            if (costTime < timing.thresholdMillis && costTime > 0L) {
                AutoPageTraceHelper.reportViewIdStats(endTime, timing.viewId);
                MonitorTool.reportTraceTime(((ActivityViewMonitor) self.target).viewId, "activityOnCreateToViewShow", costTime);
            }
        }
    }

    /**
     * Same placement as alignToAnchor, but the anchor comes from a DialogViewHolderAlt.
     */
    public static final void alignToAnchorAlt(GlobalLayoutDispatcher4 self) {
        View anchor = ((DialogViewHolderAlt) self.holder).anchorView;
        if (anchor != null) {
            anchor.getLocationInWindow((int[]) self.extra);
        }
        View target = (View) self.target;
        ViewUtils5.setViewTranslationY(target, (float) ((int[]) self.extra)[1] - target.getHeight());
    }
}
