/*
 * Image-load listener that logs failure messages under the auto-ad intro tag and ignores
 * successful loads.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class AutoAdImageLoadListener extends BaseImageListener3 {

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        String str;
        // A null throwable or a null message is logged as an empty string rather than passing null
        // on.
        if (th == null || (str = th.getMessage()) == null) {
            str = "";
        }
        CommentLogger.logInfo("AutoAdIntroUtils", str);
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, LoadedImageInfo imageInfo, Animatable animatable) {
    }
}
