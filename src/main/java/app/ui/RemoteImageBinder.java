/*
 * Binds a remote image: it first applies an avatar border derived from the URL model, then loads
 * the image with the caller's listener and downsizing flag, leaving the loader's other options
 * fixed.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

public final class RemoteImageBinder {
    public static final int DEFAULT_VALUE = 0;

    public static void bindImage(RemoteImageView imageView, UrlModel url, String str, boolean downSizing, ControllerListener listener) {
        AvatarImageUtils.applyAvatarBorder(url, imageView);
        ImageLoader15.loadImage(imageView, url, str, listener, null, 0, 0,
                true, null, downSizing);
    }
}
