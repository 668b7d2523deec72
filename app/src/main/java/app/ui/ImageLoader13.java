package app.ui;

import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;

/**
 * Loads a live image model into an image view at a size, with a placeholder shown until the image
 * arrives. The build links no image engine (the maker's image library), so the placeholder stays.
 */
public final class ImageLoader13 {
    private ImageLoader13() {
    }

    public static void bindImage(ImageView view, ImageModel imageModel, int width, int height, int placeholderRes) {
        if (view == null) {
            return;
        }
        view.setImageResource(placeholderRes);
    }
}
