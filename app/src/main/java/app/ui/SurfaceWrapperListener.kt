/*
 * Wraps each newly available SurfaceTexture in a Surface and hands it to the callback, ignoring
 * every other texture event.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

class SurfaceWrapperListener(private val callback: (Surface) -> Unit) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // A new Surface is built on each availability callback, and this listener keeps no
        // reference to it.
        val surface2 = Surface(surface)
        callback.invoke(surface2)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) { }
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) { }
}
