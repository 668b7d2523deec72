/*
 * Image-load listener whose kind picks the banner it reports for: 0 logs failures under the
 * ProfileOutreachBanner tag, 1 under RectWithoutButtonBannerProvider, and any other value defers
 * to the base listener. For kinds 0 and 1 a successful load does nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public class BannerImageListener extends BaseImageListener3 {
  public static final void onProfileImageLoadFailed(BannerImageListener listener, Uri uri, View view, Throwable throwable) {
    int level = LogConfig.level;
    // The message is built in a pooled StringBuilder, for example "load image error. uri:<uri>,
    // exception:<throwable>", and the result of release is what LogUtils.e receives.
    LogUtils.e("ProfileOutreachBanner",
        StringBuilderPool.release(StringBuilderPool.obtain().append("load image error. uri:").append(uri).append(", exception:").append(throwable)));
  }
  public static final void onRectImageLoadFailed(BannerImageListener listener, Uri uri, View view, Throwable throwable) {
    int level = LogConfig.level;
    LogUtils.e("RectWithoutButtonBannerProvider",
        StringBuilderPool.release(StringBuilderPool.obtain().append("load image error. uri:").append(uri).append(", exception:").append(throwable)));
  }
  /**
   * Empty, so a finished image needs no handling for the profile banner; the rect banner's handler
   * below is empty as well.
   */
  public static final void onProfileImageSet(BannerImageListener listener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {}
  public static final void onRectImageSet(BannerImageListener listener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {}
  @Override
  public final void onLoadFailure(Uri uri, View view, Throwable throwable) {
    switch (this.kind) {
      case 0: 
        onProfileImageLoadFailed(this, uri, view, throwable);
        return;
      case 1: 
        onRectImageLoadFailed(this, uri, view, throwable);
        return;
      default: 
        super.onLoadFailure(uri, view, throwable);
        return;
    } 
  }
  @Override
  public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    switch (this.kind) {
      case 0: 
        onProfileImageSet(this, uri, view, imageSize, animatable);
        return;
      case 1: 
        onRectImageSet(this, uri, view, imageSize, animatable);
        return;
      default: 
        super.onFinalImageSet(uri, view, imageSize, animatable);
        return;
    }
  }
  /**
   * kind is fixed here and never changes, so each instance serves one banner only.
   */
  public BannerImageListener(int n) {
    super();
    this.kind = n;
  }
  public final int kind;
}
