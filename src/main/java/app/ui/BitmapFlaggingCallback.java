/*
 * Reports how a gallery image bitmap load turned out to the pager adapter, passing the page index,
 * image view, status view and source URI captured at creation.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapFlaggingCallback extends BitmapLoadCallback {
  public final int index;
  public final Uri uri;
  public final StatusView4 statusView;
  public final AnimatableContainer imageView;
  public final PoiGalleryPagerAdapter adapter;

  public BitmapFlaggingCallback(int i, Uri uri, StatusView4 statusView4,
      AnimatableContainer animatableContainer,
      PoiGalleryPagerAdapter poiGalleryPagerAdapter) {
    this.imageView = animatableContainer;
    this.adapter = poiGalleryPagerAdapter;
    this.index = i;
    this.statusView = statusView4;
    this.uri = uri;
  }

  @Override
  public final void onFailed(Throwable th) {
    this.adapter.onImageLoadResult(this.imageView, this.index, this.statusView, false, this.uri);
  }

  @Override
  public final void onSuccess(Bitmap bitmap) {
    this.imageView.setImageBitmap(bitmap);
    PoiGalleryPagerAdapter poiGalleryPagerAdapter = this.adapter;
    // On success the adapter-wide skipCrop flag is set before reporting, so it is already set when
    // onImageLoadResult runs; on failure it is left untouched.
    poiGalleryPagerAdapter.skipCrop = true;
    this.adapter.onImageLoadResult(this.imageView, this.index, this.statusView, true, null);
  }
}
