/*
 * Shared icon caching logic for icon sources. It derives a cache file name from the icon URI,
 * checks that a local file is that cached icon, and loads the icon from that file.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IconCacheHelper {
   public static boolean isCacheEnabled() {
      return FeatureConfigHolder.DEFAULT.isEffectPreviewEnabled();
   }

   public static <DATA> String buildCacheFileName(IconDataSource<DATA> source, DATA data) {
      Uri uri = source.getIconUri(data);
      String lastPathSegment;
      // A URI such as ".../p/abc.png" gives "icon_cache_abc.png"; with no URI or no last segment,
      // the name is the prefix alone.
      if (uri == null || (lastPathSegment = uri.getLastPathSegment()) == null) {
         lastPathSegment = "";
      }

      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("icon_cache_").append(lastPathSegment));
   }

   public static boolean isCacheFileMatch(IconDataSource iconDataSource, Object data, LocalFile file) {
      // A file matches only if it exists and its name equals the source's cache name; a file with
      // any other name is ignored.
      return file.exists() && file.getName().equals(iconDataSource.getCacheFileName(data));
   }

  public static <DATA> boolean loadCachedIcon(IconDataSource<DATA> source, DATA data, DraweeImageView imageView, int viewWidth, int viewHeight, Bitmap.Config config, EffectCallbacks onImageCallback,
                                              ImageLoadListener<ImageInfo> imageFetchObserver, Function0<Unit> callback) {
    String localPath = source.getLocalPath(data);
    if (localPath != null) {
      LocalFile file = new LocalFile(localPath);
      if (isCacheFileMatch(source, data, file)) {
        ImageLoader.load(imageView, Uri.fromFile(file), viewWidth, viewHeight, null, config, source.createRequest(imageFetchObserver, callback), onImageCallback);
        return true;
      }
    }

    // On a miss, including a null local path, callback runs so the caller can fall back, and false
    // reports that nothing was loaded from cache.
    callback.invoke();
    return false;
  }
}
