/*
 * QuotaCallback that fades the host CueManager's widget view to 0.2 alpha on activation and back
 * to 1.0 when consumed, but only while the host is not live. It mirrors the banner listener's
 * isLive check. Each callback logs isLive first, and a missing widget or view skips the change.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.widget.Widget;

public final class MidTouchVisibilityListener implements QuotaCallback {
  public final CueManager host;
  public MidTouchVisibilityListener(CueManager host) {
    this.host = host;
  }

  @Override
  public final void onActivate() {
    LiveLogger.log("MainFrame#LC", StringBuilderPool.build(StringBuilderPool.obtain().append("onMidTouchActivate: ").append(this.host.isLive)));
    if (!this.host.isLive) {
      Widget widget = this.host.getWidget();
      if (widget != null) {
        View view = widget.getView();
        if (view != null) {
          ViewUtils5.setAlpha(view, 0.2F);
        }
      }
    }
  }

  @Override
  public final void onConsumed() {
    LiveLogger.log("MainFrame#LC", StringBuilderPool.build(StringBuilderPool.obtain().append("onMidTouchConsumed: ").append(this.host.isLive)));
    // isLive is checked again here, so the view is restored only if the host is still not live at
    // consume time.
    if (!this.host.isLive) {
      Widget widget = this.host.getWidget();
      if (widget != null) {
        View view = widget.getView();
        if (view != null) {
          ViewUtils5.setAlpha(view, 1.0F);
        }
      }
    }
  }
}
