/*
 * Listens to the guide video's surface and shows the dialog's cover image again when the surface
 * is destroyed (0 is View.VISIBLE); the other surface events do nothing.
 */
package app.ui;

import android.graphics.SurfaceTexture;

public final class GuideSurfaceListener2 implements SurfaceTextureCallback {

    public final EffectGuideDialog guideDialog;

    public GuideSurfaceListener2(EffectGuideDialog guideDialog) {
        this.guideDialog = guideDialog;
    }

    @Override
    public final void onSurfaceAvailable(int width, int height) {
    }

    @Override
    public final void onSurfaceDestroyed() {
        DraweeImageView imageView = this.guideDialog.imageView;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(imageView, 0);
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

}
