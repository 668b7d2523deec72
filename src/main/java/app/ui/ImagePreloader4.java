/*
 * Starts a prefetch for an ImageModel through ImageLoader2's request builder.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class ImagePreloader4 {
    public static final void prefetchImage(ImageModel imageModel) {
        ImageRequestBuilder withModel = ImageLoader2.getInstance().withModel(imageModel);
        withModel.prefetch();
    }
}
