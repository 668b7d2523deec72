package app.ui

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import com.bytedance.android.livesdk.livesetting.performance.LiveHostHotRoomPerfMonitorSettings
import com.bytedance.android.livesdk.model.message.RoomUserSeqMessage
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import kotlin.jvm.internal.AFwS196S0000000_19

class HotRoomPerfListener(
    private val option: LiveHostHotRoomPerfMonitorSettings.Option,
    private val fragment: LiveBroadcastFragment
) : OnMessageListener {
    override fun onMessage(message: IMessage) {
        if (message !is RoomUserSeqMessage) {
            return
        }
        if (!option.enable || message.mTotal <= option.fansThreshold) {
            return
        }
        if (fragment.isAnimating) {
            return
        }

        fragment.isAnimating = true
        if (PerfEnableFlag.enabled.value as Boolean) {
            val traceOptimizer = (ServiceLocator22.hostPerformanceOpt.value as IHostPerformanceOpt).getTraceOptimizer()
            traceOptimizer?.let { optimizer ->
                optimizer.setTraceName("live_broadcast")
                optimizer.addTags(
                    "normal_live_room",
                    AFwS196S0000000_19.`get$arr$`(576),
                    AFwS196S0000000_19.`get$arr$`(577)
                )
            }
        }

        val context = fragment.context
        if (LiveGateFlag.enabled.value as Boolean) {
            val gateOptimizer = (ServiceLocator22.hostPerformanceOpt.value as IHostPerformanceOpt).getPerfOptimizer()
            gateOptimizer?.let { optimizer ->
                optimizer.setup(context)
                optimizer.setTags(
                    AFwS196S0000000_19.`get$arr$`(574),
                    AFwS196S0000000_19.`get$arr$`(575)
                )
            }
        }
    }
}
