/*
 * Receives size, lifetime and per-frame update events for a texture-backed video surface.
 */
package app.ui;

import android.graphics.SurfaceTexture;

public interface SurfaceTextureCallback {
   void onSurfaceAvailable(int width, int height);

   void onSurfaceDestroyed();

   void onSurfaceSizeChanged(int width, int height);

   void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture);
}
