/*
 * Handles activity results for the photo-to-sticker scene. A result for request code 100 that
 * returns RESULT_OK closes the scene's activity, and every result is reported as handled.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.shortvideo.photo2sticker.Photo2StickerEditRootScene;

public final class PhotoEditResultHandler implements ActivityResultListener {
    public final Photo2StickerEditRootScene scene;

    public PhotoEditResultHandler(Photo2StickerEditRootScene photo2StickerEditRootScene) {
        this.scene = photo2StickerEditRootScene;
    }

    @Override
    public final boolean onActivityResult(int i, int i2, Intent intent) {
        // -1 is Activity.RESULT_OK. Any other request/result pair is consumed without action.
        if (i == 100 && i2 == -1) {
            Photo2StickerEditRootScene photo2StickerEditRootScene = this.scene;
            Activity activity = photo2StickerEditRootScene.mActivity;
            // A null mActivity skips finishing but still returns true.
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
        return true;
    }
}
