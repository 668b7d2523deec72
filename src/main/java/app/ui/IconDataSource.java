/*
 * Contract for an icon source of item type DATA. It names and locates the cached icon file, gives
 * the remote icon URI, wraps image listeners, reports errors and loads the icon into a view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IconDataSource<DATA> {
   String getCacheFileName(DATA data);

   String getLocalPath(DATA data);

   Uri getIconUri(DATA data);

  ChainedImageListener createRequest(ImageLoadListener listener, Function0 callback);

  void reportError(int errorCode, String errorMsg);

  boolean loadIcon(DATA icon, DraweeImageView imageView, int viewWidth, int viewHeight, Bitmap.Config config, EffectCallbacks onImageCallback, ImageLoadListener<ImageInfo> imageFetchObserver,
                   Function0<Unit> callback);
}
