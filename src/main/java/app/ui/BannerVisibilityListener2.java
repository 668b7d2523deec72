/*
 * QuotaCallback that fades the host CueManager's widget view to 0.2 alpha on activation and back
 * to 1.0 when consumed, but only while the host reports isLive. Each callback first logs the
 * current isLive flag under the MainFrame#LC tag. A missing widget or view skips the alpha change.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.widget.Widget;

public final class BannerVisibilityListener2 implements QuotaCallback {
  public final CueManager host;
  public BannerVisibilityListener2(CueManager host) {
    this.host = host;
  }

  @Override
  public final void onActivate() {
    LiveLogger.log("MainFrame#LC", StringBuilderPool.build(StringBuilderPool.obtain().append("onBannerActivate: ").append(this.host.isLive)));
    if (this.host.isLive) {
      Widget banner = this.host.getWidget();
      if (banner != null) {
        View bannerView = banner.getView();
        if (bannerView != null) {
          ViewUtils5.setAlpha(bannerView, 0.2F);
        }
      }
    }
  }

  @Override
  public final void onConsumed() {
    LiveLogger.log("MainFrame#LC", StringBuilderPool.build(StringBuilderPool.obtain().append("onBannerConsumed: ").append(this.host.isLive)));
    // isLive is read again here, so the view is restored only if the host is still live when the
    // quota is consumed.
    if (this.host.isLive) {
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
