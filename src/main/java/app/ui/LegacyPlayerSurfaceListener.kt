/*
 * Links a texture view's surface lifecycle to a LegacyFeedVideoPlayer. When a surface appears, it
 * either gives it to the player or puts the player's existing texture back on the view, then marks
 * the surface ready and runs a start that was deferred.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.TextureView

class LegacyPlayerSurfaceListener(val videoPlayer: LegacyFeedVideoPlayer) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) {
        val texture = videoPlayer.surfaceTexture
        // isReleased exists only from API 26, so older devices replace the texture only when it is
        // null.
        if (texture == null || (Build.VERSION.SDK_INT >= 26 && texture.isReleased)) {
            videoPlayer.surfaceTexture = st
            videoPlayer.player?.setSurface(Surface(videoPlayer.surfaceTexture))
        } else if (texture != videoPlayer.videoHost.videoView_2.surfaceTexture) {
            videoPlayer.videoHost.videoView_2.surfaceTexture = texture
        }

        videoPlayer.surfaceReady = true
        if (videoPlayer.pendingStart) {
            videoPlayer.playWhenReady()
        }
    }

    override fun onSurfaceTextureSizeChanged(p0: SurfaceTexture, p1: Int, p2: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false while the player holds a live texture keeps the view from releasing it,
        // so it can be reattached later.
        return videoPlayer.surfaceTexture == null || (Build.VERSION.SDK_INT >= 26 && videoPlayer.surfaceTexture!!.isReleased)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
