/*
 * Connects a header video's TextureView surface to the adapter's player. When a surface becomes
 * available and surfaces are enabled, it puts the player's unreleased texture back on the view, or
 * else gives the new texture to the player. It then notifies the center control and either starts
 * playback or resumes and pauses a paused player. On destroy, the result decides whether the view
 * may release the texture.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class PdpSurfaceListener(val host: PdpHeaderAdapter, val view: View) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // With surfaces disabled, nothing is attached and the center control is not notified.
        if (!host.surfaceEnabled) {
            return
        }
        // Keep the player's still-valid texture on the view; otherwise hand the new one to the player
        host.player.surfaceTexture?.takeIf { !LandingPlayer.isTextureReleased(it) }?.also { texture ->
            host.player.surfaceTexture?.let { texture ->
                if (texture != view.findViewById<CenterControlView>(R.id.q8i).findViewById<TextureView>(R.id.video_surface).surfaceTexture) {
                    // Assigned only when the view holds a different texture, so an equal texture
                    // is not set again.
                    view.findViewById<CenterControlView>(R.id.q8i).findViewById<TextureView>(R.id.video_surface).surfaceTexture = texture
                }
            }
        } ?: run {
            // Reached when the player has no texture or its texture is released; storing it here
            // makes later callbacks compare against this texture.
            host.player.surfaceTexture = surfaceTexture
            host.player.attachSurface(Surface(surfaceTexture))
        }
        (view?.findViewById<View>(R.id.q8i) as CenterControlView?)?.onSurfaceAvailable()

        // Returning here skips the paused-state step below whenever auto-resume applies and the
        // entrance guide is shown.
        if (host.player.canAutoResume(view!!.context) && host.showEntranceGuide) {
            host.player.detached = true
            host.player.startPlayback()
            return
        }
        if (host.player.playerState == PlayerState.PLAYER_PAUSE) {
            // Done only for a player in the paused state; in any other state neither call is made.
            host.player.resume()
            host.player.pause()
        }
    }

    override fun onSurfaceTextureSizeChanged(surafceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // True lets TextureView release the texture, as when the player's texture is released or
        // absent; false keeps an unreleased texture alive.
        return host.player.surfaceTexture?.let { LandingPlayer.isTextureReleased(it) } ?: true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }
}
