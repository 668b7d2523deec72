/*
 * A deferred action that starts loading the gallery bitmap for one pager page and hands the result
 * to a callback that carries the same index, URI, status view, image view and adapter.
 */
package app.ui;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadTask14 extends LambdaBase implements Function0 {
  public final Uri uri;
  public final PoiGalleryPagerAdapter adapter;
  public final int index;
  public final AnimatableContainer imageView;
  public final StatusView4 statusView;

  public PreloadTask14(int i, Uri uri, StatusView4 statusView4,
      AnimatableContainer animatableContainer, PoiGalleryPagerAdapter poiGalleryPagerAdapter) {
    super(0);
    this.uri = uri;
    this.adapter = poiGalleryPagerAdapter;
    this.index = i;
    this.imageView = animatableContainer;
    this.statusView = statusView4;
  }

  @Override
  public final Object invoke() {
    Uri uri = this.uri;
    // Nothing is loaded when the URI is null or when no file resolver is available; invoke still
    // returns Unit, so the caller cannot tell these cases apart.
    if (uri != null) {
      PoiGalleryPagerAdapter poiGalleryPagerAdapter = this.adapter;
      int i = this.index;
      AnimatableContainer animatableContainer = this.imageView;
      StatusView4 statusView4 = this.statusView;
      FileResolver resolver = ImageRequestFactory4.getResolver();
      if (resolver != null) {
        resolver.loadBitmap(uri, new GalleryImageLoadCallback<>(i, uri, statusView4, animatableContainer, poiGalleryPagerAdapter));
      }
    }
    return Unit.INSTANCE;
  }
}
