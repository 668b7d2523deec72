/*
 * Keeps a video texture alive while its view is detached and reattached. When a surface appears,
 * it reattaches the host's stored texture if that texture is still usable; otherwise it stores the
 * new one and passes it to the player. It then marks the surface ready and runs any start that was
 * waiting for it.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.TextureView

class ReplayTextureListener(
    val host: ReplayVideoPlayer,
) : TextureView.SurfaceTextureListener {

    companion object {
        /**
         * API level from which SurfaceTexture.isReleased can be called.
         */
        const val TEXTURE_SDK26_BUMP: Int = 26
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture?,
        width: Int,
        height: Int,
    ) {
        val stored = host.surfaceTexture
        // Below API 26 a stored texture is assumed valid, because its release state cannot be
        // checked.
        if (stored != null &&
            (
                Build.VERSION.SDK_INT < TEXTURE_SDK26_BUMP ||
                    !stored.isReleased
                )
        ) {
            // Re-attach the still valid texture if the view lost it
            val texture = host.surfaceTexture
            if (texture != null && texture != host.replayView.videoView.surfaceTexture) {
                host.replayView.videoView.surfaceTexture = texture
            }
        } else {
            host.surfaceTexture = surface
            host.player?.setSurface(Surface(surface))
        }
        host.surfaceReady = true
        if (host.pendingStart) {
            host.start(host.startPosition)
            // The saved position is cleared so a later surface does not replay it.
            host.startPosition = 0
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture?,
        width: Int,
        height: Int,
    ) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        // Returning false keeps the stored texture for reuse. Returning true, when no texture is
        // stored or it is already released, lets TextureView release it.
        return host.surfaceTexture
            ?.let {
                Build.VERSION.SDK_INT >= TEXTURE_SDK26_BUMP && it.isReleased
            }
            ?: true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
    }
}
