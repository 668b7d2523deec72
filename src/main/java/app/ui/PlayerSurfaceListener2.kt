/*
 * Links a TextureView's surface lifecycle to the holder's LandingPlayer. When a texture becomes
 * available, the listener either puts the player's existing texture back on the view or, if the
 * holder asks for a surface, attaches the new one to the player. It then starts or resumes
 * playback, pausing again if the user had paused or auto-resume is not allowed.
 * onSurfaceTextureDestroyed lets the view release the texture only when the player holds none or
 * it is already released.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

internal class PlayerSurfaceListener2(private val host: SkuVideoHolder) :
    TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // 1. 如果 SurfaceTexture 有变化且需要刷新UI, 且播放器还存活，更新 TextureView
        val needShouldAutoResume = host.landingPlayer?.surfaceTexture == null
                || host.needsSurface
                || LandingPlayer.isTextureReleased(host.landingPlayer?.surfaceTexture)

        // This path reuses the player's live texture on the view instead of the newly created one,
        // so the player is not re-attached.
        if (!needShouldAutoResume && host.landingPlayer?.surfaceTexture != null) {
            val playerSurface = host.landingPlayer?.surfaceTexture
            if (playerSurface != null && playerSurface != host.videoTextureView.videoSurfaceFromXml.surfaceTexture) {
                host.videoTextureView.videoSurfaceFromXml.setSurfaceTexture(playerSurface)
            }
        } else {
            // 2. 有新的 SurfaceTexture 需要附加到播放器上
            if (host.needsSurface) {
                // Requires host.landingPlayer to be non-null; the !! calls here and below throw
                // otherwise.
                LandingPlayer.attachSurface(host.landingPlayer!!, Surface(surface))
                host.landingPlayer!!.surfaceTexture = surface
                host.needsSurface = false
            }
        }

        // 3. 控制播放状态
        val shouldAutoResume = !host.landingPlayer!!
            .canAutoResume(host.itemView.context) && host.landingPlayer!!.playerState == PlayerState8.PLAYER_IDLE

        // Playback is always started or resumed first, even when the check below pauses it right
        // away.
        if (host.landingPlayer!!.playerState == PlayerState8.PLAYER_IDLE) {
            host.landingPlayer!!.startPlayback()
        } else {
            host.landingPlayer!!.resume()
        }

        // 4. 如果之前是用户暂停，或者不能自动播放，则暂停
        if (host.landingPlayer?.pausedByUser == true || shouldAutoResume) {
            // shouldAutoResume holds the negated canAutoResume check for an idle player, so when
            // true it triggers this pause.
            host.landingPlayer?.pause()
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * Returning false keeps a live player texture alive after the view lets go of it, so it can be
     * reattached later.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean =
        host.landingPlayer?.surfaceTexture == null || LandingPlayer.isTextureReleased(host.landingPlayer?.surfaceTexture)
}
