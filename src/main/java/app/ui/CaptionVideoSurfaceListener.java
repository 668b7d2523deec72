/*
 * Tracks whether the caption fragment's video surface exists, and sets up the video cover once the
 * surface becomes available.
 */
package app.ui;

import android.graphics.SurfaceTexture;

import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditFragment;
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditViewModel;

public final class CaptionVideoSurfaceListener implements SurfaceTextureCallback {
    public final NewCreatorCaptionEditFragment fragment;

    public CaptionVideoSurfaceListener(NewCreatorCaptionEditFragment newCreatorCaptionEditFragment) {
        this.fragment = newCreatorCaptionEditFragment;
    }

    @Override
    public final void onSurfaceAvailable(int width, int height) {
        NewCreatorCaptionEditFragment newCreatorCaptionEditFragment = this.fragment;
        // surfaceReady is set before the mode check, so it is true even when the cover setup is
        // skipped; onSurfaceDestroyed clears it.
        newCreatorCaptionEditFragment.surfaceReady = true;
        // Cover setup runs in original mode, or otherwise only when the view model exists and
        // canEdit is true. For example, a translation page with canEdit false only records that
        // the surface is ready.
        if (!newCreatorCaptionEditFragment.isOriginalMode()) {
            NewCreatorCaptionEditViewModel newCreatorCaptionEditViewModel = this.fragment.viewModel;
            if (newCreatorCaptionEditViewModel == null || !newCreatorCaptionEditViewModel.canEdit) {
                return;
            }
        }
        this.fragment.setupVideoCover();
    }

    @Override
    public final void onSurfaceDestroyed() {
        this.fragment.surfaceReady = false;
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
