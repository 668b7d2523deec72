/*
 * Click handler on the paid-event stop page that reports a purchase click and then opens the event
 * preview for the widget's room.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventMaskWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class PaidEventStopClickListener implements View.OnClickListener {
    public final LivePaidEventMaskWidget widget;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaidEventUtils2.reportPreviewToastClick(this.widget.dataChannel, "purchase");
        LivePaidEventMaskWidget widget = this.widget;
        Room room = widget.room;
        // The click is reported even when no room is set; only the preview launch needs one.
        if (room != null) {
            LivePaidEventPreviewLauncher.openPreview(widget.context, room, "paid_event_stop_page");
        }
    }

    public PaidEventStopClickListener(LivePaidEventMaskWidget widget) {
        this.widget = widget;
    }
}
