/*
 * Relays TextureView surface events to the host's listeners and keeps SurfaceRegistry.surfaceMap
 * in step with the surface's lifetime. When the texture becomes available, the host view's Surface
 * is mapped to that view. When it is destroyed, the entry is removed. In both cases the listeners
 * are notified before the registry changes. Size and update events are only forwarded.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public final class KeepSurfaceListener implements TextureView.SurfaceTextureListener {
    public final KeepSurfaceTextureViewV2 host;

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Iterable<SurfaceTextureCallback> iterable = this.host.listeners;
        for (SurfaceTextureCallback onSurfaceAvailable : iterable) {
            onSurfaceAvailable.onSurfaceAvailable(i, i2);
        }
        // Registration happens after the listeners run, so a listener reacting to availability
        // cannot yet find this surface in the registry.
        KeepSurfaceTextureView keepSurfaceTextureView = this.host.textureView;
        Surface surface = keepSurfaceTextureView.getSurface();
        SurfaceRegistry.surfaceMap.put(surface, keepSurfaceTextureView);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Iterable<SurfaceTextureCallback> iterable = this.host.listeners;
        for (SurfaceTextureCallback onSurfaceDestroyed : iterable) {
            onSurfaceDestroyed.onSurfaceDestroyed();
        }
        KeepSurfaceTextureView keepSurfaceTextureView = this.host.textureView;
        Surface surface = keepSurfaceTextureView.getSurface();
        // A view that never produced a surface has nothing to remove, so only a non-null key is
        // removed from the map.
        if (surface != null) {
            SurfaceRegistry.surfaceMap.remove(surface);
        }
        // True lets the TextureView release the SurfaceTexture once this callback returns.
        return true;
    }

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

    public KeepSurfaceListener(KeepSurfaceTextureViewV2 keepSurfaceTextureViewV2) {
        this.host = keepSurfaceTextureViewV2;
    }
}
