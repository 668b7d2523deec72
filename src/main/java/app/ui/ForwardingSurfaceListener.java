/*
 * Relays every TextureView surface event to each SurfaceTextureCallback held in the host
 * container's listeners, dropping the SurfaceTexture argument for every event but per-frame
 * updates. The host is fixed at construction, and events go out in the order its collection
 * iterates.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class ForwardingSurfaceListener implements TextureView.SurfaceTextureListener {
    /**
     * Only the host's listeners field is read; the container itself is never changed here.
     */
    public final TextureViewContainer host;

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        Iterable<SurfaceTextureCallback> iterable = this.host.listeners;
        for (SurfaceTextureCallback onSurfaceSizeChanged : iterable) {
            onSurfaceSizeChanged.onSurfaceSizeChanged(i, i2);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Iterable<SurfaceTextureCallback> iterable = this.host.listeners;
        for (SurfaceTextureCallback onSurfaceTextureUpdated : iterable) {
            onSurfaceTextureUpdated.onSurfaceTextureUpdated(surfaceTexture);
        }
    }

    public ForwardingSurfaceListener(TextureViewContainer textureViewContainer) {
        this.host = textureViewContainer;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Iterable<SurfaceTextureCallback> iterable = this.host.listeners;
        for (SurfaceTextureCallback onSurfaceAvailable : iterable) {
            onSurfaceAvailable.onSurfaceAvailable(i, i2);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Iterable<SurfaceTextureCallback> iterable = this.host.listeners;
        for (SurfaceTextureCallback onSurfaceDestroyed : iterable) {
            onSurfaceDestroyed.onSurfaceDestroyed();
        }
        // Returning true tells the TextureView to release the SurfaceTexture itself once the
        // destroy callbacks have run.
        return true;
    }
}
