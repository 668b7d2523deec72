/*
 * Reports a gallery bitmap load to the pager adapter; unlike the flagging variant, it changes view
 * visibility and never touches skipCrop.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapLoadCallback19 extends BitmapLoadCallback {
  public final int index;
  public final Uri uri;
  public final StatusView4 statusView;
  public final AnimatableContainer imageView;
  public final PoiGalleryPagerAdapter adapter;

  public BitmapLoadCallback19(int i, Uri uri, StatusView4 statusView4,
      AnimatableContainer animatableContainer,
      PoiGalleryPagerAdapter poiGalleryPagerAdapter) {
    this.statusView = statusView4;
    this.imageView = animatableContainer;
    this.adapter = poiGalleryPagerAdapter;
    this.index = i;
    this.uri = uri;
  }

  @Override
  public final void onFailed(Throwable th) {
    // On failure the URI is passed on so the adapter knows which source failed; on success null is
    // passed instead.
    this.adapter.onImageLoadResult(this.imageView, this.index, this.statusView, false, this.uri);
  }

  @Override
  public final void onSuccess(Bitmap bitmap) {
    // The status view and the image view have their visibility changed before the bitmap is set
    // and before the adapter is told.
    ViewUtils5.setVisibility(this.statusView, 8);
    ViewUtils5.applyVisibility(0, this.imageView);
    this.imageView.setImageBitmap(bitmap);
    this.adapter.onImageLoadResult(this.imageView, this.index, this.statusView, true, null);
  }
}
