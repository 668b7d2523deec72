/*
 * Preload result handler that stores a received blur hash string on the image URL model it was
 * built with.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;

public final class BlurHashUpdater implements PreloadResult3 {
    public final PhotoModeImageUrlModel model;

    public BlurHashUpdater(PhotoModeImageUrlModel photoModeImageUrlModel) {
        this.model = photoModeImageUrlModel;
    }

    @Override
    public final void onBlurHash(String str, BlurHashResult blurHashResult) {
        PhotoModeImageUrlModel photoModeImageUrlModel = this.model;
        // A null model makes the callback do nothing, and a null hash is stored as an empty
        // string, so the model is never handed null.
        if (photoModeImageUrlModel != null) {
            if (str == null) {
                str = "";
            }
            photoModeImageUrlModel.setBlurHashCode(str);
        }
    }
}
