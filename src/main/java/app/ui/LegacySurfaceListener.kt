/*
 * Keeps one SurfaceTexture for LegacyTextureController across TextureView detach and reattach: it
 * adopts the new texture or restores the retained one when a surface appears, then runs any start
 * that was deferred.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.TextureView

class LegacySurfaceListener(
    val owner: LegacyTextureController
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val existingTexture = owner.surfaceTexture
        // isReleased is only available from API 26, so on older versions a retained texture is
        // always treated as live and is reused.
        if (existingTexture == null || (Build.VERSION.SDK_INT >= 26 && existingTexture.isReleased())) {
            owner.surfaceTexture = surface
            owner.surface = Surface(owner.surfaceTexture)
            owner.player?.setSurface(owner.surface)
        } else if (existingTexture != owner.textureView.surfaceTexture) {
            owner.textureView.setSurfaceTexture(existingTexture)
            owner.surface = Surface(existingTexture)
        }
        owner.isSurfaceAvailable = true
        if (owner.hasPendingStart) {
            owner.start()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        val existingTexture = owner.surfaceTexture
        // Returning false stops the view from releasing the retained texture so it can be
        // reattached later; returning true lets the view release it.
        return existingTexture == null || (Build.VERSION.SDK_INT >= 26 && existingTexture.isReleased())
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
}
