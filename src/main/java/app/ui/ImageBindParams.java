/*
 * Mutable set of inputs for binding an image into a fixed ImageView: a URI or URL model, a target
 * size, cache and placeholder flags, and a load listener.
 */
package app.ui;

import android.widget.ImageView;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class ImageBindParams {
    public String uri;
    public UrlModel urlModel;
    public final ImageView view;
    /**
     * Width and height stay -1 until a caller sets them.
     */
    public int width = -1;
    public int height = -1;
    public boolean isCached;
    public boolean isPlaceholder;
    public ImageLoadListener<LoadedImageInfo> listener;

    public ImageBindParams(ImageView imageView) {
        this.view = imageView;
    }
}
