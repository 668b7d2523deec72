/*
 * Handles a competition platform message only when its battle type is 51. In that case it formats
 * the inviter prompt and sends a TakeTheStageConfig through the data channel, keyed by
 * CompetitionActionEvent. Any other battle type is logged at debug level and then dropped.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.competition.event.actions.CompetitionActionEvent
import com.bytedance.android.livesdk.model.message.CompetitionPlatformMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

class CompetitionInitiateAction : PlatformMessageHandler {
    override fun handleMessage(context: Context?, dataChannel: DataChannel?, message: Any?) {
        val message = message as CompetitionPlatformMessage
        // The branch for other battle types logs the battle type and returns without touching the
        // data channel.
        if (message.battleType != 51) {
            val sender = GuestEventSender.newSender("invoke")
            sender.withTag("CompetitionInitiatePlatformAction")
            sender.withExtra(message.battleType, "battle_type")
            sender.d()
            return
        }
        val text = TextFormatter.formatText(message.initiateInfo?.inviterPrompt, "")
        // A null dataChannel skips the send; performance order and duration may be null when
        // initiateInfo is missing.
        dataChannel?.nU(
            CompetitionActionEvent::class.java,
            TakeTheStageConfig(
                text,
                message.initiateInfo?.performanceOrder,
                message.initiateInfo?.performanceDurationSec,
            )
        )
    }
}
