/*
 * A task run on view holder selection that refreshes the control play layer widget's play state
 * inside a trace section. It reads requireShowing from SettingsHelper for the widget's key and
 * always passes true as the second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewControlPlayLayerWidget;

public final class ControlSelectRunnable implements Runnable {
    public final LivePreviewControlPlayLayerWidget widget;

    public ControlSelectRunnable(LivePreviewControlPlayLayerWidget livePreviewControlPlayLayerWidget) {
        this.widget = livePreviewControlPlayLayerWidget;
    }

    @Override
    public final void run() {
        TraceSection.begin("LivePreviewControlPlayLayerWidget@befe.onViewHolderSelected$1");
        try {
            LivePreviewControlPlayLayerWidget livePreviewControlPlayLayerWidget = this.widget;
            livePreviewControlPlayLayerWidget.updatePlayState(SettingsHelper.isEnabled(livePreviewControlPlayLayerWidget.key), true);
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter does not ignore escape; ignored ones still let
            // the trace section close below.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePreviewControlPlayLayerWidget@befe.onViewHolderSelected$1");
    }
}
