/*
 * Loads an ImageModel into an ImageView with FIT_CENTER scaling, using a new request builder
 * obtained from ImageLoaderProvider.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;

public final class ImageViewLoader {
    public static final void loadFitCenter(ImageView imageView, ImageModel imageModel) {
        ImageRequestBuilder builder = ImageLoaderProvider.get().newBuilder();
        builder.scaleType = ImageView.ScaleType.FIT_CENTER;
        builder.withModel(imageModel);
        builder.into(imageView);
    }
}
