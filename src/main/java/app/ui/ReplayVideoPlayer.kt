/*
 * Plays a replay video through a PlayerManager onto the texture of a ReplayVideoView, sends seeks
 * to registered listeners (the host view first) and pushes seek targets, titles and labels to the
 * FragmentHolder from infoProvider. prepare does nothing until isActive is set, and start called
 * before then only stores its position and sets pendingStart. Each prepare or start arms a
 * one-second watchdog on the main-thread handler that rebuilds the player and reports an error
 * unless the handler queue is cleared first. pause, recreatePlayer and release clear that queue,
 * and release also frees the texture and player and recycles the holder.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.ss.android.ugc.aweme.feed.model.Video

class ReplayVideoPlayer(internal val host: ReplayVideoView) :
    LivePlayer {
  /**
   * Gates prepare and start. Only release clears it here.
   */
  internal var isActive: Boolean = false
  internal var surfaceTexture: SurfaceTexture? = null
  internal var video: Video? = null
  internal var pendingStart: Boolean = false
  internal var pendingStartPosition: Int = 0
  internal var isPaused: Boolean = false
  internal var isReady: Boolean = false
  internal var startPosition: Int = 0
  internal var isMuteRequested: Boolean = false
  internal var pendingRunnable: Runnable? = null
  internal var seekPosition: Long = 0L
  internal var player: PlayerManager? = null
  var infoProvider: (() -> FragmentHolder?)? = null
  var volumeProvider: (() -> Float?)? = null
  internal var isMute: Boolean = false
  internal var sourceTag = ""
  internal var volumeScale: Float = -1f
  internal var autoPlay = true

  /**
   * The host view is added during construction, so it always receives onSeek.
   */
  internal val listeners = mutableListOf<LivePlayerEventListener>()

  /**
   * The handler is bound to the main looper, so the watchdog and its player rebuild run on the
   * main thread.
   */
  internal val handler by lazy { Handler(Looper.getMainLooper()) }

  init {
    player = PlayerManager()

    listeners.add(host)

    host.videoView.surfaceTextureListener = ReplaySurfaceTextureListener(this)

  }

  internal val playerListener = ReplayPlayerListener(this)

  override fun replay() {
    prepare()
  }

  override fun prepare() {
    if (!isActive) return
    player?.run {
      recreatePendingRunnable()
      prepare()
      setListener(playerListener)
      setSource(video, playerListener)
    }
    infoProvider?.invoke()?.seekTarget = seekPosition
    infoProvider?.invoke()?.setTitle("")
    applyVolume()
  }

  internal fun recreatePlayer() {
    player?.apply {
      // Removes the watchdog before teardown so it cannot fire again for the player being
      // discarded.
      handler.removeCallbacksAndMessages(null)
      setPlayWhenReady(false)
      pause()
      stopRendering()
      setListener(null)
      clearListeners()
      release()
    }
    player = PlayerManager()
    // The fresh player renders onto the surface texture the old one used.
    player?.setSurface(Surface(surfaceTexture))
  }

  // Treats a start that has not progressed within a second as a failure
  internal fun recreatePendingRunnable() {
    handler.removeCallbacksAndMessages(null)
    pendingRunnable = Runnable {
      recreatePlayer()
      playerListener.onError(player, SimResponseParser.UnknownError)
    }
    // Any earlier watchdog was removed above, so at most one is pending.
    handler.postDelayed(pendingRunnable as Runnable, 1000L)
  }

  internal fun applyVolume() {
    volumeProvider?.invoke()?.apply {
      // The provider value is divided by 100, so 50 becomes 0.5 for both the left and right
      // channels.
      val volume = this / 100f
      player?.setVolume(volume, volume)
    }

  }

  override fun pause() {
    isPaused = false
    volumeScale = -1f
    player?.apply {
      handler.removeCallbacksAndMessages(null)
      setPlayWhenReady(false)
      pause()
    }
    infoProvider?.invoke()?.setLabel("", false)
    infoProvider?.invoke()?.seekTarget = seekPosition
  }

  override fun unmute() {
    player?.unmute()
    isMute = false
    isMuteRequested = false
  }

  override fun mute() {
    isMuteRequested = true
    player?.mute()
    isMute = true
  }

  override fun seek(duration: Float, position: Int) {
    listeners.forEach {
      it.onSeek(duration, position)
    }

  }

  override fun setSpeed(newSpeed: Float) {
    player?.seek(newSpeed)
    // newSpeed is taken as a percentage of the duration: a duration of 60000 with newSpeed 25
    // gives seekPosition 15000.
    seekPosition = ((player?.duration ?: 0L) * newSpeed / 100).toLong()
    infoProvider?.invoke()?.notifySeek(seekPosition.toInt(), "VideoSeek")
  }

  override fun getBitrate(): Float {
    return player?.bitrate ?: 0f
  }

  override fun getNetworkSpeed(): Int {
    return kotlin.run { NetworkUtils5.networkSpeed() }
  }

  override fun isMute(): Boolean {
    return isMute
  }

  override fun stop() {}

  override fun start(startPosition: Int) {
    if (isActive) {
      // The start runs now, so any deferred start is cancelled.
      pendingStart = false
      player?.run {
        recreatePendingRunnable()
        setListener(playerListener)
        setRequest(
            PlayerConfigBuilder()
                .apply {
                  request.video = SimVideoConverter.convert(video);
                  request.cacheEnabled = true;
                  request.startPosition = startPosition;
                  bizType = "live_replay"
                  sourceTag = this@ReplayVideoPlayer.sourceTag
                }
                .build()
        )
        prepare()
        applyVolume()
      }
    } else {
      // While inactive, the request is only stored and nothing is sent to the player.
      this.pendingStart = true
      this.startPosition = startPosition
    }
  }

  override fun release() {
    isActive = false
    surfaceTexture?.release()
    surfaceTexture = null
    player?.apply {
      handler.removeCallbacksAndMessages(null)
      stopRendering()
      setListener(null)
      clearListeners()
      release()
    }
    // With the player null, every later call that uses it through a safe call does nothing.
    player = null
    infoProvider?.invoke()?.also {
      FragmentHolder.recycle(it)
    }
    // Resets the position so a later prepare does not push the old seek target to the holder.
    seekPosition = 0L
  }

}
