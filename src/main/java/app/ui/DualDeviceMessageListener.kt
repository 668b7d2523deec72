/*
 * Handles string messages from a cast link for a dual-device fragment by parsing each one with
 * CastChannelHelper and dispatching on the resulting type. Live-state messages fill in the
 * fragment's room id when it has none and move the fragment through connected, pause and resume
 * states, while mLastResumeTimestamp drops stale or repeated state updates. Capture-size messages
 * push new video dimensions into the source link's cast params and call mirror again. Public
 * screen config goes to the interaction fragment. Whatever the type, the raw text is parsed again
 * with Gson for latency statistics, which are added as report parameters.
 */
package app.ui

import com.byted.cast.common.source.IMessageListener
import com.byted.cast.common.source.ServiceInfo
import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceSourceFragmentV2
import com.bytedance.android.livesdk.game.broadcast.mirror.message.DualCameraCaptureSizeMessage
import com.bytedance.android.livesdk.game.broadcast.mirror.message.DualDeviceConnectQualityModel
import com.bytedance.android.livesdk.game.broadcast.mirror.message.DualDevicePublicScreenConfigMsg
import com.bytedance.android.livesdk.game.broadcast.mirror.message.DualLiveStateMessage

class DualDeviceMessageListener(@JvmField val fragment: GameDualDeviceSourceFragmentV2) :
    IMessageListener {

    /**
     * Highest timestamp handled so far; live-state messages at or below it skip the state switch,
     * and since it starts at 0 the first positive timestamp is always handled.
     */
    @JvmField
    var mLastResumeTimestamp = 0L

    override fun onMessage(serviceInfo: ServiceInfo?, message: String?) {
        val dualDeviceMessage = CastChannelHelper.parseMessage(message)

        if (dualDeviceMessage is DualLiveStateMessage) {
            // A missing or non-numeric room id counts as 0, and only then is the message's room id
            // adopted, and only if it parses to a positive number: for example, fragment "abc"
            // with message "123" takes "123" and refreshes the room.
            val roomId = fragment.roomId?.toLongOrNull() ?: 0L
            if (roomId == 0L) {
                val roomIdNew = dualDeviceMessage.roomId?.toLongOrNull() ?: 0L
                if (roomIdNew > 0) {
                    fragment.roomId = dualDeviceMessage.roomId
                    fragment.refreshRoom()
                }
            }

            // Strictly greater check, so a repeated or older timestamp skips the state switch even
            // though the room id step above has already run.
            if (dualDeviceMessage.resumeTimestampMillSec > mLastResumeTimestamp) {
                if (fragment.context != null) {
                    // connectionState is set to the same code that was applied; codes other than
                    // 0, 2 and 3 change nothing here but still advance the timestamp below.
                    when (dualDeviceMessage.liveState) {
                        0 -> {
                            Logger.i("GameDualDeviceSourceV2", "rec connected msg")
                            fragment.connected = true
                            fragment.applyState(ConnectedState)
                            fragment.connectionState = 0
                        }

                        2 -> {
                            Logger.i("GameDualDeviceSourceV2", "rec pause msg")
                            fragment.applyState(PauseState(dualDeviceMessage.durationSec))
                            fragment.connectionState = 2
                        }

                        3 -> {
                            Logger.i("GameDualDeviceSourceV2", "rec resume msg")
                            fragment.applyState(ResumeState)
                            fragment.connectionState = 3
                        }

                        else -> {}
                    }
                }
                // Recorded even when the fragment has no context, so a message skipped while
                // detached is not handled again later.
                mLastResumeTimestamp = dualDeviceMessage.resumeTimestampMillSec
            }
        } else if (dualDeviceMessage is DualCameraCaptureSizeMessage) {
            // Nothing happens when the fragment has no source link or the link has no cast params.
            fragment.sourceLink?.let { sourceLink ->
                sourceLink.castParams?.apply {
                    setVideoWidth(dualDeviceMessage.width)
                    setVideoHeight(dualDeviceMessage.height)
                    // The updated params are written back to the source before mirror is called.
                    sourceLink.source?.setParams(this)
                    sourceLink.mirror(3)
                }
            }
        } else if (dualDeviceMessage is DualDevicePublicScreenConfigMsg) {
            fragment.interactionFragment?.updatePublicScreenConfig(dualDeviceMessage)
        }

        // add qos info
        if (fragment.qualityMonitor != null && message != null) {
            try {
                // The same raw text is parsed a second time, independent of the type found above;
                // any parse failure is caught and logged, so it cannot break message handling.
                val connModel = GsonHelper.gson.fromJson(message, DualDeviceConnectQualityModel::class.java)
                if (connModel != null && connModel.cmd == "sinkLatencyStat") {
                    CastChannelHelper.addReportParam(Pair("network_delay_ms", connModel.networkLatency.toString()))
                    var fps = connModel.streamFps
                    // Frame rate is capped before reporting: for example, 72.5 becomes 60.0 while
                    // 30.0 passes unchanged.
                    if (fps > 60) {
                        fps = 60.0f
                    }
                    CastChannelHelper.addReportParam(Pair("push_fps", fps.toString()))
                }
            } catch (e: Exception) {
                Logger.error("DualDeviceSourceReport", e)
            }
        }

        Logger.d("GameDualDeviceSourceV2", "dualDeviceMessage = $dualDeviceMessage")
    }

    /**
     * Synchronous replies only echo the incoming text after a fixed prefix; a null message yields
     * the text null.
     */
    override fun onMessageSync(message: String?): String {
        return "test onMessageSync from source:$message"
    }
}
