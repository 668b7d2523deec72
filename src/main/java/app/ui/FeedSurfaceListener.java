/*
 * Watches the holder's video surface and acts only when it becomes available: if the holder marked
 * a surface as pending, the flag is cleared and the surface is attached. Size changes, texture
 * updates and destruction are ignored.
 */
package app.ui;

import android.graphics.SurfaceTexture;

public final class FeedSurfaceListener implements SurfaceTextureCallback {

    public final FeedPlayerHolder holder;

    public FeedSurfaceListener(FeedPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onSurfaceDestroyed() {
    }

    @Override
    public final void onSurfaceAvailable(int width, int height) {
        if (holder.surfacePending) {
            // The flag is cleared before attaching, so a later availability callback does not
            // attach a second time.
            holder.surfacePending = false;
            holder.attachSurface();
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
