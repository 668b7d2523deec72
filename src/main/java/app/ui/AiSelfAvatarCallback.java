/*
 * Stores the result of a bitmap load in the view model's card state: the bitmap on success, or
 * null on failure.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel;

public final class AiSelfAvatarCallback extends BitmapLoadCallback {
    public final AlbumAiSelfTaskViewModel viewModel;
    public AiSelfAvatarCallback(AlbumAiSelfTaskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        viewModel.cardState.setValue(bitmap);
    }

    @Override
    public final void onFailed(Throwable th) {
        // The throwable is dropped; a null card state is the only sign of failure that observers
        // get.
        viewModel.cardState.setValue(null);
    }
}
