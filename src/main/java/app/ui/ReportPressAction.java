/*
 * Adapts a share callback, so onShare() calls onReportPressed() on the wrapped LongPressWidget's
 * action listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LongPressWidget;

public final class ReportPressAction implements ShareCallback2 {
    public final LongPressWidget widget;

    public ReportPressAction(LongPressWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onShare() {
        widget.actionListener.onReportPressed();
    }
}
