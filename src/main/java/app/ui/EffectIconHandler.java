/*
 * Icon source for effect items. It takes an effect's icon URI from the first of its icon URLs and
 * places the cached icon file under the effect's resource directory. Naming, loading and cache
 * checks are left to IconCacheHelper. prefetchIcon starts a background fetch only while icon
 * caching is enabled.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

/* this class is much the same as FilterIconHandler */
public final class EffectIconHandler implements IconDataSource {
   public static final EffectIconHandler INSTANCE = new EffectIconHandler();

   @Override
   public String getCacheFileName(Object data) {
      return IconCacheHelper.buildCacheFileName(this, data);
   }

   @Override
   public String getLocalPath(Object data) {
      Effect effect = (Effect)data;
      String transResPath = effect.getTransResPath();
      String base;
      // When a0.LJJJ is true for the trans resource path, the unzip path is used as the base
      // instead.
      if (a0.LJJJ(transResPath)) {
         base = effect.getUnzipPath();
      } else {
         base = transResPath;
      }

      // For base "/res/e1" and an icon URL ending in "a.png", the result is
      // "/res/e1/icon_cache_a.png".
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append(File.separator).append(this.getCacheFileName(effect)));
   }

   @Override
   public Uri getIconUri(Object data) {
      // With no first URL the URI is null, so the cache file name falls back to its bare prefix.
      String url = ListUtils.firstOrNull(((Effect)data).getIconUrl().getUrlList());
      Uri uri;
      if (url != null) {
         uri = UriProtector.parse(url);
      } else {
         uri = null;
      }

      return uri;
   }

  @Override
  public ChainedImageListener createRequest(ImageLoadListener listener, Function0 callback) {
    return new ChainedImageListener(listener, callback, 0);
  }

  @Override
  public void reportError(int errorCode, String errorMsg) {
    EffectReporter.INSTANCE.report(errorCode, errorMsg);
  }

   public final void prefetchIcon(Object data, String extra) {
      if (IconCacheHelper.isCacheEnabled()) {
         // The fetch runs on the IO dispatcher in a new scope, so the caller returns without
         // waiting.
         CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher),
             null,
             null,
             new PrefetchIconLambda((IconDataSource)this, data, extra, null), 3);
      }
   }

  @Override
  public boolean loadIcon(Object data, DraweeImageView imageView, int viewWidth, int viewHeight, Bitmap.Config config, EffectCallbacks onImageCallback, ImageLoadListener imageFetchObserver, Function0 callback) {
    return IconCacheHelper.loadCachedIcon(this, data, imageView, viewWidth, viewHeight, config, onImageCallback, imageFetchObserver, callback);
  }
}
