/*
 * Icon source for filters. The icon URI comes from the filter's thumbnail file URI, and the cached
 * icon lives in a per-filter directory under the shared static basePath. Naming, cache checking
 * and loading are handled by IconCacheHelper.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.jvm.functions.Function0;

public final class FilterIconHandler implements IconDataSource {
   /**
    * Set from outside; while it is null, getLocalPath returns null and loadCachedIcon goes
    * straight to its callback.
    */
   public static String basePath;
   public static final FilterIconHandler INSTANCE = new FilterIconHandler();

   @Override
   public String getCacheFileName(Object data) {
      return IconCacheHelper.buildCacheFileName(this, data);
   }

  @Override
  public String getLocalPath(Object data) {
    FilterBean bean = (FilterBean)data;
    String base = basePath;
    // The layout is basePath/id/cacheName. For basePath "/f", id "7" and an icon URI ending in
    // "a.png", the result is "/f/7/icon_cache_a.png", with separators added only where missing.
    return base != null
         ? StringBuilderUtils.build(
             StringBuilderUtils.newBuilder()
                 .append(
                     FilePathUtils.withTrailingSeparator(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                         .append(FilePathUtils.withTrailingSeparator(base))
                         .append(bean.getId())))
                 )
                 .append(INSTANCE.getCacheFileName(bean))
         )
         : null;
   }

   @Override
   public Uri getIconUri(Object data) {
      String uriString;
      Uri iconUrl;
      Uri thumbnailFileUri = ((FilterBean)data).getThumbnailFileUri();
      // A missing thumbnail URI, or one whose string is null, gives a null icon URI.
      if (thumbnailFileUri != null && (uriString = thumbnailFileUri.toString()) != null) {
         iconUrl = UriProtector.parse(uriString);
      }
      else{
        iconUrl = null;
      }

      return iconUrl;
   }

  @Override
  public ChainedImageListener createRequest(ImageLoadListener listener, Function0 callback) {
    return new ChainedImageListener(listener, callback, 0);
  }

  @Override
  public void reportError(int errorCode, String errorMsg) {
    EffectReporter.INSTANCE.report(errorCode, errorMsg);
  }

  @Override
  public boolean loadIcon(Object data, DraweeImageView imageView, int viewWidth, int viewHeight, Bitmap.Config config, EffectCallbacks onImageCallback, ImageLoadListener imageFetchObserver,
                          Function0 callback) {
    return IconCacheHelper.loadCachedIcon(this, data, imageView, viewWidth, viewHeight, config, onImageCallback, imageFetchObserver, callback);
  }
}
