/*
 * Close-button handler for the paid-event preview card. It reports the close with true, hides the
 * widget with MANUALLY_CLOSE, and then reports the countdown click with false.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;

/** 功能：付费事件关闭点击监听器 */
public final class PaidEventCloseClickListener implements View.OnClickListener {
  public final LivePaidEventPreviewCardWidget widget;

  @Override
  public final void onClick(View v) {
    widget.reportCardClose(true);
    widget.hideByReason(CloseReason5.MANUALLY_CLOSE, false);
    widget.reportCountDownClick(false);
  }

  public PaidEventCloseClickListener(LivePaidEventPreviewCardWidget widget) {
    this.widget = widget;
  }
}
