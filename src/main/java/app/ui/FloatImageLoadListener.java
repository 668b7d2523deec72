/*
 * Listens to image loads for one Uri and writes a log line under the tag "FloatImage" on failure
 * and on success.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;

public final class FloatImageLoadListener extends ImageLoadListener35 {
    public final Uri uri;

    public FloatImageLoadListener(Uri uri) {
        super();
        this.uri = uri;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // The failure line holds the Uri and the throwable on separate lines. The id argument is
        // not used.
        ImageCollageLogger.logMessage("FloatImage", "Load failed: " + uri + '\n' + throwable);
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        ImageInfo9 info = (ImageInfo9) imageInfo;
        // If imageInfo is null, both sizes print as "null", giving "nullxnull". Otherwise a 640 by
        // 480 image logs "640x480".
        ImageCollageLogger.logMessage("FloatImage", "Load success: " + (info != null ? Integer.valueOf(info.getWidth()) : null) + 'x' + (info != null ? Integer.valueOf(info.getHeight()) : null));
    }
}
