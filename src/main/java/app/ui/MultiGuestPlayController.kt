/*
 * Declares a countdown play controller. It loads an effect for a play id, reports whether it is
 * running and the play time, starts and updates a countdown from config and content, and accepts
 * SEI data.
 */
package app.ui

import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import webcast.data.multi_guest_play.CountdownForAllConfig
import webcast.data.multi_guest_play.CountdownForAllContent

interface MultiGuestPlayController {
    val playId: Long?
    val effectId: String
    val isEffectReady: Boolean
    val config: CountdownForAllConfig?

    fun loadEffect(playId: Long?, callback: (String, LiveEffect) -> Unit)
    fun isRunning(): Boolean
    fun getPlayTime(playId: Long?): Long

    fun startCountdown(config: CountdownForAllConfig, trafficData: PlayTrafficData, callback: () -> Unit)
    fun updateCountdown(content: CountdownForAllContent)
    fun onSeiData(seiData: SeiAppData)

}
