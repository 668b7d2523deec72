/*
 * Declares the contract for a gift video player: volume, fps, type and playing state, mask and
 * video-source setup, synchronous or callback playback, and listener wiring. Teardown is split
 * into halt, reset, disposeResources and detachAlphaView, which GiftPlayerController calls in that
 * order.
 */
package app.ui

import android.graphics.Bitmap
import android.view.ViewGroup

interface GiftPlayer {

    val volume: Float
    val fps: Float
    val playerType: String?
    val isPlaying: Boolean

    fun setVolume(volume: Float)
    fun release()
    fun reset()
    fun stop()
    fun halt()
    fun attachAlphaView(view: ViewGroup)
    fun detachAlphaView(view: ViewGroup)
    fun setVideoSource(request: PlayRequest4)
    fun addImageMask(aliasName: String?, bitmap: Bitmap?, scale: Float)
    fun addTextMask(textSize: Int, aliasName: String?, text: String?, textColor: String?, isBold: Boolean)
    fun playSync(messageId: Long, moduleId: String, videoList: List<String>): PlayResult2
    fun playWithCallback(moduleId: String, videoList: List<String>, messageId: Long, block: ((PlayResult2) -> Unit)?)
    fun setConfigErrorListener(listener: ConfigErrorListener)
    fun setTrackingListener(listener: TrackingListener)
    fun setMediaListener(listener: DecoderCallback?)
    /**
     * GiftPlayerController keeps the current player when this returns true, and only refreshes its
     * listener and source.
     */
    fun supportsPathList(request: PlayRequest4): Boolean
    fun disposeResources()
}
