/*
 * Binds a TextureView to a PlayerManager2. The init block registers a LegacySurfaceListener, which
 * sets surfaceTexture, surface and isSurfaceAvailable. Until that flag is set, start only records
 * hasPendingStart, and the listener replays it later.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ss.android.ugc.aweme.feed.model.Video

/**
 * 纹理控制器
 */
class LegacyTextureController(
    val textureView: TextureView,
    val callback: PlayerCallback3
) {
    val cachedItems by LazyFactory2.createValue { ArrayList<PlayStateListener>() }
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    var isSurfaceAvailable = false

    var player: PlayerManager2? = PlayerManager2()
    var video: Video? = null
    var keepPlaying = false

    val playerListener = PlayerEventForwarder2(this)
    var hasPendingStart = false

    init {
        textureView.setSurfaceTextureListener(LegacySurfaceListener(this))
    }

    fun start() {
        // Before the surface exists the call is only remembered; the listener calls start again
        // once the texture becomes available.
        if (!isSurfaceAvailable) {
            hasPendingStart = true
            return
        }
        hasPendingStart = false
        player?.let { pm ->
            pm.setListener(playerListener)
            pm.setVideo(video, true)
            pm.prepare()
            surface?.let { pm.setSurface(it) }
        }
    }

    fun getItems(): MutableList<PlayStateListener> = cachedItems
}
