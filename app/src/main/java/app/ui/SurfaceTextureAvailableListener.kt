/*
 * Turns TextureView's four-method listener into one lambda that gets the SurfaceTexture when it
 * becomes available; size changes and frame updates are ignored.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.TextureView

class SurfaceTextureAvailableListener(private val callback: (SurfaceTexture) -> Unit) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        callback.invoke(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) { }
    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) { }
}
