/*
 * Click handler for the paid-event countdown card. When the widget has a room, it opens the
 * paid-event preview with source paid_event_countdown_card and reports the countdown click with
 * true. It then always consumes the widget's notify info through ChannelRegistry with
 * RouteMode.MANUALLY_ROUTE.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

/** 功能：付费事件路由点击监听器 */
public final class PaidEventRouteClickListener implements View.OnClickListener {
  public final LivePaidEventPreviewCardWidget widget;

  @Override
  public final void onClick(View v) {
    Room room = widget.room;
    if (room != null) {
      LivePaidEventPreviewLauncher.openPreview(widget.context, room, "paid_event_countdown_card");
      widget.reportCountDownClick(true);
    }

    // This runs even when room is null, so the consume happens whether or not a preview was
    // opened.
    ChannelRegistry.consume(
        ChannelRegistry.INSTANCE,
        widget.dataChannel,
        widget,
        widget.notifyInfo,
        RouteMode.MANUALLY_ROUTE,
        null,
        null,
        112);
  }

  public PaidEventRouteClickListener(LivePaidEventPreviewCardWidget widget) {
    this.widget = widget;
  }
}
