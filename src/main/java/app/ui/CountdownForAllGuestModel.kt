/*
 * Builds the guest's countdown content from SEI real-time data and tracks the id of the current
 * play. On construction, a callback is registered with the shared SEI data source. Each time that
 * callback fires with the countdown timer enabled, the SeiCountDownForAllExtra fields are turned
 * into a CountdownForAllContent and passed to updateContent with the source "sei".
 * onContentUpdated then records that content's play id.
 */
package app.ui

import com.bytedance.android.livesdk.sei.SeiCountDownForAllExtra
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.CountdownForAllConfig
import webcast.data.multi_guest_play.CountdownForAllContent

class CountdownForAllGuestModel(channel: DataChannel) : BaseCountDownForAllModel(channel) {

    var playId: Long = 0L
    var hasPlayed: Boolean = false

    init {
        val seiAppDataSource = seiAppDataSource
        val seiCallback: ICommonSeiCallback = { appData, seiType ->
            Logger.debug(
                getLogTag(),
                "[AppData Callback] type=$seiType content=${appData?.content}"
            )
            val enableTimer = seiAppDataSource.appRealTimeData?.enableCountdownTimer
            if (enableTimer == true) {
                val data = seiAppDataSource.getSeiAppRealTimeData(SeiCountDownForAllExtra::class.java)
                val playId = data?.playId
                val playStatus = data?.playStatus
                val startTime = data?.startTime
                val duration = data?.duration
                val targetScore = data?.targetScore
                // All five fields must be present, otherwise the frame is dropped. No resource id
                // is carried, so the rebuilt play config holds only duration and target score.
                if (playId != null && playStatus != null && startTime != null && duration != null && targetScore != null) {
                    updateContent(CountdownForAllContent().apply {
                        this.roomId = CountdownForAllUtil.getRoomId()
                        this.channelId = CountdownForAllUtil.getChannelId()
                        this.playId = playId
                        this.playConfig = CountdownForAllConfig().apply {
                            this.duration = duration
                            this.targetScore = targetScore
                        }
                        this.playStatus = playStatus
                        this.startTime = startTime
                    }, "sei")
                }
            }
        }

        // Locking the data source makes the active check and the registration atomic with respect
        // to other code that locks it. Nothing is registered while the source is inactive. The
        // "cfa" extra class is mapped only when putIfAbsent reports that this callback was newly
        // added.
        synchronized(seiAppDataSource) {
            if (seiAppDataSource.isActive()) {
                if (seiAppDataSource.callbackTokens.putIfAbsent(seiCallback, "cfa") == null) {
                    seiAppDataSource.extraClasses["cfa"] = SeiCountDownForAllExtra::class.java
                }
            }
        }
    }

    override fun getLogTag(): String = "CountDownForAllV2GuestModel"

    /**
     * The base handling runs first; after that, playId follows each applied content.
     */
    override fun onContentUpdated(content: CountdownForAllContent) {
        super.onContentUpdated(content)
        playId = content.playId
    }
}
