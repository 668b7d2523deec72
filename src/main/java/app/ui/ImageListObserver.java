/*
 * Preloads every image of each delivered list, in list order; a null list throws
 * NullPointerException from the loop.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public final class ImageListObserver implements Observer<List<ImageModel>> {
    @Override
    public void onChanged(List<ImageModel> images) {
        for(ImageModel image : images) {
            ImageLoader12.preload(image);
        }
    }
}
