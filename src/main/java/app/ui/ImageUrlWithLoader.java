/*
 * Immutable pair of an image URL model and its bind result; the constructor stores both as given.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.ImageUrlModel;

public final class ImageUrlWithLoader {
    public final ImageUrlModel imageUrl;
    public final BindResult bindResult;

    public ImageUrlWithLoader(ImageUrlModel imageUrl, BindResult bindResult) {
        this.imageUrl = imageUrl;
        this.bindResult = bindResult;
    }
}
