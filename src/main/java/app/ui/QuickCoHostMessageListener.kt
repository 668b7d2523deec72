/*
 * Forwards quick-pair and team-pair link messages to the current state of the manager's engine.
 * Team-pair messages go to handleTeamPairMessage and quick-pair messages go to handleMatchMessage.
 * Both are dropped when the engine is null, and they are ignored when there is no current state.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.RevenueAlogSetting
import com.bytedance.android.livesdk.model.message.LinkMessage

/**
 * 快速连线消息监听器
 */
class QuickCoHostMessageListener(private val eventByServerTimeManager: QuickCoHostManager) :
    QuickPairListener {

    /**
     * 接收到组队匹配消息
     */
    override fun onReceiveTeamPairMatchMessage(message: LinkMessage) {
        // The engine is read fresh on each message, so a cleared engine stops forwarding right
        // away.
        val engine = eventByServerTimeManager.engine ?: return
        Logger.info(
            "QuickCoHostEngine", "onReceiveTeamPairMatchMessage" +
                    ", receive team pair message $message" +
                    ". currentState=${engine.currentState}"
        )
        engine.currentState?.handleTeamPairMessage(message)
    }

    /**
     * 接收到快速配对消息
     */
    override fun onGetMessage(message: LinkMessage) {
        // IM tracing happens before the engine check, so a message is traced even when it is then
        // dropped.
        if (RevenueAlogSetting.isEnabled) {
            GuestEventSender.newSender("network_im")
                .onMessage(message) { it.withTag("QuickCoHostEngine") }
        }
        val engine = eventByServerTimeManager.engine ?: return
        Logger.info(
            "QuickCoHostEngine", "onGetMessage" +
                    ", receive quick pair message $message"
        )
        engine.currentState?.handleMatchMessage(message)
    }
}
