/*
 * Connects competition message handling to a live room's data channel. Construction reads the room
 * and creates one listener bound to this manager. bindDataChannel registers that listener for
 * competition and contributor messages and subscribes this manager to game score and RTC SEI
 * channels; unbindDataChannel undoes those registrations.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.game.event.GameScoreUpdateChannel
import com.bytedance.android.live.liveinteract.multiguestv3.RtcSeiReceivedChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import kotlin.jvm.internal.AwS575S0100000_13

class CompetitionMessageManager(dataChannel: DataChannel?) {
    var callback: CompetitionCallback? = null
    val dataChannel: DataChannel?
    val listener: CompetitionMessageListener
    val room: Room?

    init {
        this.dataChannel = dataChannel
        // Null when no data channel is given or the lookup returns nothing.
        this.room = dataChannel?.cd0(RoomChannel::class.java) as Room?
        this.listener = CompetitionMessageListener(this)
    }

    companion object {
        @JvmStatic
        fun logEnteredStatus(enteredStatus: CompetitionStatus) {
            Logger26.info("CompetitionMessageManagerImpl", "onDidEnterStatus, enteredStatus=$enteredStatus")
        }
    }

    fun bindDataChannel(dataChannel: DataChannel?) {
        // A channel other than the one given at construction only logs a warning; binding still
        // goes ahead.
        if (this.dataChannel != dataChannel) {
            Logger26.warn("CompetitionMessageManagerImpl", " onCreate -> data channel error")
        }
        // Message listeners attach to the argument channel's message manager, while the YF2
        // subscriptions below go to the stored channel.
        val messageManager = dataChannel?.cd0(MessageManagerKey::class.java) as IMessageManager?
        if (messageManager != null) {
            messageManager.addMessageListener(MessageType2.COMPETITION_MESSAGE.getIntType(), listener)
            messageManager.addMessageListener(MessageType2.COMPETITION_CONTRIBUTOR_MESSAGE.getIntType(), listener)
        }
        // This manager is the owner of both subscriptions, the same object later passed to VF2 in
        // unbindDataChannel.
        this.dataChannel?.YF2(GameScoreUpdateChannel::class.java, this, AwS575S0100000_13(this, 843))
        this.dataChannel?.YF2(RtcSeiReceivedChannel::class.java, this, AwS575S0100000_13(this, 844))
    }

    fun unbindDataChannel() {
        val channel = dataChannel
        if (channel != null) {
            // Removes five message types from the stored channel: the two added in bindDataChannel
            // and three link-mic battle types.
            val messageManager = channel.cd0(MessageManagerKey::class.java) as IMessageManager?
            if (messageManager != null) {
                messageManager.removeMessageListener(MessageType2.COMPETITION_MESSAGE.getIntType(), listener)
                messageManager.removeMessageListener(MessageType2.COMPETITION_CONTRIBUTOR_MESSAGE.getIntType(), listener)
                messageManager.removeMessageListener(
                    MessageType2.LINK_MIC_BATTLE.getIntType(),
                    listener
                )
                messageManager.removeMessageListener(
                    MessageType2.LINK_MIC_BATTLE_ARMIES.getIntType(),
                    listener
                )
                messageManager.removeMessageListener(
                    MessageType2.LINK_MIC_BATTLE_PUNISH_FINISH.getIntType(),
                    listener
                )
            }
        }
        dataChannel?.VF2(this)
    }
}
