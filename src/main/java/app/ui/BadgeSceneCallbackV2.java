package app.ui;

import runnable.DispatchRunnableA;
import runnable.DispatchRunnableB;

import android.graphics.Bitmap;

/**
 * Reports an image load outcome to BadgeViewModel by posting a runnable on its handler. For badges
 * with scene 8 it also records the scene's loaded flag as true or false.
 */
public final class BadgeSceneCallbackV2 implements ImageLoadListener42 {
    public final BadgeViewModel viewModel;

    public BadgeSceneCallbackV2(BadgeViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // The bitmap goes to the view model through a runnable posted on its handler.
        ViewUtils5.postRunnable(this.viewModel.mHandler, new DispatchRunnableA(this.viewModel, bitmap, 54));
        if (this.viewModel.mBadge != null && this.viewModel.mBadge.badgeScene == 8) {
            this.viewModel.setSceneLoaded(this.viewModel.mBadgeLayout != null ? this.viewModel.mBadgeLayout.scene : -1, true);
        }
    }

    @Override
    public final void onFail() {
        ViewUtils5.postRunnable(this.viewModel.mHandler, new DispatchRunnableB(this.viewModel, 163));
        if (this.viewModel.mBadge != null && this.viewModel.mBadge.badgeScene == 8) {
            // The scene is -1 when mBadgeLayout is null, and the loaded flag is false on this
            // path.
            this.viewModel.setSceneLoaded(this.viewModel.mBadgeLayout != null ? this.viewModel.mBadgeLayout.scene : -1, false);
        }
    }
}
