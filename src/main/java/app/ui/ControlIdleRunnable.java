/*
 * A task that loads the paused sub-widget of a control play layer widget at most once, inside a
 * named trace section. It skips the load when the widget is destroyed, when requireShowing is set
 * and the widget is not showing, or when idleStarted is already true. The compareAndSet lets only
 * the first run that passes these checks call loadPausedWidget.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewControlPlayLayerWidget;

public final class ControlIdleRunnable implements Runnable {
    public final boolean requireShowing;
    public final LivePreviewControlPlayLayerWidget widget;

    public ControlIdleRunnable(LivePreviewControlPlayLayerWidget livePreviewControlPlayLayerWidget, boolean z) {
        this.widget = livePreviewControlPlayLayerWidget;
        this.requireShowing = z;
    }

    @Override
    public final void run() {
        TraceSection.begin("LivePreviewControlPlayLayerWidget@befe.doPerformWidgetWhenPageIdle$1");
        try {
            LivePreviewControlPlayLayerWidget livePreviewControlPlayLayerWidget = this.widget;
            boolean z = this.requireShowing;
            // compareAndSet is evaluated last, so a run skipped because the widget is destroyed or
            // hidden does not use up the one-shot flag, and a later run can still load.
            if (!livePreviewControlPlayLayerWidget.isDestroyed && (!z || livePreviewControlPlayLayerWidget.isShowing) && livePreviewControlPlayLayerWidget.idleStarted.compareAndSet(false, true)) {
                this.widget.loadPausedWidget(false);
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed; any other
            // throwable propagates, and TraceSection.end is then not reached.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePreviewControlPlayLayerWidget@befe.doPerformWidgetWhenPageIdle$1");
    }
}
