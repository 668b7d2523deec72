/*
 * Starts or reattaches video playback when a TextureView's surface becomes available. If the
 * player's current view already shows the same source, the texture goes straight to the player's
 * render path. Otherwise a request with surface output, autoplay, the video's cookie flag and
 * preload is built and launched on the player's scope. Size changes and frame updates are ignored.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo

class PlayerSurfaceListener(
  val player: VideoPlayer,
  val view: FeedPlayerView,
  val video: Video
) : TextureView.SurfaceTextureListener {
  /**
   * Always 0, so both the render path and the launched request start from position zero.
   */
  val startPosition: Int = 0
  
  override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
    val videoPlayer = player
    val feedView = view
    val clip = video
    val position = startPosition
    
    val currentView = videoPlayer.currentView
    // A null currentView gives null on the left, which matches only when the feed view's source ID
    // is also null.
    if (currentView?.currentSourceID == feedView?.currentSourceID) {
      videoPlayer.renderSurface(texture, feedView, clip, position, false)
      return
    }
    
    val surface = Surface(texture)
    val builder = PlayerConfigBuilder()
    val request = builder.request
    request.useSurfaceOutput = true
    request.surface = surface
    request.autoPlay = true
    val simVideo: SimVideo = SimVideoConverter.convert(clip)
    builder.request.simVideo = simVideo
    val needSetCookie = clip.isNeedSetCookie()
    val cookieRequest = builder.request
    cookieRequest.needSetCookie = needSetCookie
    val preloadRequest = builder.request
    preloadRequest.preload = true
    val playerConfig = builder.build()
    
    // With no player for this source ID, the built config is dropped and nothing starts.
    val playerManager = videoPlayer.getPlayer(feedView.getCurrentSourceID())
    if (playerManager == null) return
    
    val playerScope = videoPlayer.scope
    launchInScope(playerManager, playerScope, PreloadContinuation(playerConfig))
  }

  override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

  /**
   * Returning true lets TextureView release the SurfaceTexture after this callback. The Surface
   * built above is not released here.
   */
  override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

  override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
