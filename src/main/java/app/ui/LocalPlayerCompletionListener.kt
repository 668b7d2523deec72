/*
 * Handles the end of playback for a local player controller by choosing its next play state.
 * onCompletion acts only when the controller is not attached or not looping. For a cached
 * AlphaPlayer with replay enabled, it asks a MessageQueueOperator whether the next effect can
 * replay and blocks for up to one second. doOnCompletion then sets PAUSED or STOPPED, reports to
 * the monitor and releases the source.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoPlayerPerfOptSetting
import com.bytedance.live.render.engine.alphaplayer.controller.LocalPlayerControllerKotlin
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc
import com.ss.android.ugc.aweme.live.alphaplayer.player.AbsPlayer
import com.ss.android.ugc.aweme.live.alphaplayer.player.IMediaPlayer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class LocalPlayerCompletionListener(val controller: LocalPlayerControllerKotlin) :
    IMediaPlayer.OnCompletionListener {

    init {
        Logger26.info("LocalPlayerControllerKotlin", "init playerCompletionListener")
    }

    /**
     * A player is stopped and marked STOPPED only when replay is enabled, caching is on, the
     * player is an AlphaPlayer and canNextEffectReplay is false. Every other path leaves it
     * PAUSED, and all paths then report and release the source.
     */
    fun doOnCompletion(player: AbsPlayer<*>, canNextEffectReplay: Boolean) {
        PlayerLogger2.debug("LocalPlayerControllerKotlin", "doOnCompletion, canNextEffectReplay=$canNextEffectReplay")
        // With autoRelease on, the view is told of completion and the mask list is cleared.
        if (controller.autoRelease) {
            controller.videoView?.onCompletion()
            (controller.maskSrcs as ArrayList<MaskSrc>?)?.clear()
        }
        if (LiveGiftVideoPlayerPerfOptSetting.isEnableReplay()) {
            if (controller.enableCache && player is AlphaPlayer) {
                if (canNextEffectReplay) {
                    controller.playState = PlayState.PAUSED
                } else {
                    player.stop()
                    controller.playState = PlayState.STOPPED
                }
            } else {
                controller.playState = PlayState.PAUSED
            }
        } else {
            controller.playState = PlayState.PAUSED
        }
        controller.reportMonitor(true, 0, 0, null)
        controller.releaseSource(null)
    }

    override fun onCompletion(player: Any) {
        val p = player as AbsPlayer<*>
        var isAlphaPlayer = false
        var replay = false
        if (p is AlphaPlayer) {
            isAlphaPlayer = true
        }
        var ap: AlphaPlayer? = null
        if (isAlphaPlayer) {
            ap = p as AlphaPlayer
        }
        // A player that is not an AlphaPlayer resets both flags to false.
        controller.isReplay = ap?.isReplay ?: false
        controller.isPreload = ap?.isPreload ?: false
        // An attached, looping controller gets no completion handling at all.
        if (!controller.isAttached || !controller.isLooping) {
            PlayerLogger2.debug("LocalPlayerControllerKotlin", "onCompletion, isReplay=${controller.isReplay}, isPreload=${controller.isPreload}, player=$p, IVideoMessageQueueOperatorProvider=${controller.getExtraCallback()?.getServices()?.get(MessageQueueOperator::class.java)?.hashCode()}")
            if (LiveGiftVideoPlayerPerfOptSetting.isEnableReplay()) {
                if (controller.enableCache && isAlphaPlayer) {
                    val operatorProvider = controller.getExtraCallback()
                    val operator = operatorProvider?.getServices()?.get(MessageQueueOperator::class.java) as MessageQueueOperator?
                    if (operator == null) {
                        doOnCompletion(p, false)
                        return
                    }
                    var result = false
                    val latch = CountDownLatch(1)
                    try {
                        // The callback stores the answer and opens the latch; if enqueue throws,
                        // the latch is opened at once with result still false.
                        operator.enqueue { canNextEffectReplay ->
                            result = canNextEffectReplay
                            latch.countDown()
                        }
                    } catch (ignored: Exception) {
                        latch.countDown()
                    }
                    // waits at most one second for the queue's answer
                    try {
                        latch.await(1, TimeUnit.SECONDS)
                    } catch (ignored: InterruptedException) {
                    }
                    // If no answer arrived within the wait, result is still false and the player
                    // is stopped.
                    doOnCompletion(p, result)
                    return
                }
            }
            // replay is never set to true, so this path always passes false.
            doOnCompletion(p, replay)
        }
    }
}
