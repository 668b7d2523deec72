/*
 * Wrapper that passes the first surface-available event to a delegate and then removes itself from
 * the holder's player wrapper, so later events never reach the delegate; all other callbacks are
 * ignored.
 */
package app.ui;

import android.graphics.SurfaceTexture;

public final class OneShotSurfaceListener implements SurfaceTextureCallback {
    public final TextureHolder holder;
    public final SurfaceTextureCallback delegate;

    public OneShotSurfaceListener(TextureHolder holder, SurfaceTextureCallback delegate) {
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public void onSurfaceAvailable(int width, int height) {
        SurfaceTextureCallback callback = delegate;
        // With a null delegate, nothing is forwarded and the listener is not removed, so it keeps
        // receiving events without effect.
        if (callback != null) {
            callback.onSurfaceAvailable(width, height);
            // Forward only the first availability, then unregister.
            holder.playerWrapper.removeListener(this);
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onSurfaceDestroyed() {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
