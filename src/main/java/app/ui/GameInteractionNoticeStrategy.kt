package app.ui

import com.bytedance.android.livesdk.gift.model.LiveStreamGoalServerMessage
import com.bytedance.android.livesdk.livesetting.broadcast.GameFloatTipsOptimize
import com.bytedance.android.livesdk.model.message.GoodyBagMessage
import com.bytedance.android.livesdk.model.message.redenvelope.RedEnvelopMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS193S0000000_17

class GameInteractionNoticeStrategy(val dataChannel: DataChannel?) : OnIMMessageListener,
    MessageListener5 {

    val roomId: Long by lazy(AFwS193S0000000_17.`get$arr$`(229) as () -> Long)
    val anchorId: Long by lazy(AFwS193S0000000_17.`get$arr$`(228) as () -> Long)

    val handlers = ConcurrentHashMap<Class<out IMessage>, GameMessageHandler<out IMessage>>()

    var messageManager: IMessageManager? = null

    fun registerListeners(messageManager: IMessageManager) {
        if (dataChannel == null) return
        if (this.messageManager != null) return

        this.messageManager = messageManager

        handlers[GoodyBagMessage::class.java] = GoodyBagNoticeHandler()
        handlers[RedEnvelopMessage::class.java] = RedEnvelopHandler()
        handlers[LiveStreamGoalServerMessage::class.java] = GoalMessageHandler()

        handlers.keys.forEach { type ->
            val handler = handlers[type]
            if (handler != null) {
                this.messageManager?.addAsyncMessageListener(handler.getMessageType(), this)

                handler.setDataChannel(dataChannel)
            }
        }

        if (GameFloatTipsOptimize.isExperimentGroup()) {
            MessageEventCenter.removeListener(TipCategory.GAME_INTERACTION, this)
            MessageEventCenter.addListener(TipCategory.GAME_INTERACTION, this)
        }
    }

    override fun onMessageReceived(tip: LiveTip) {
        if (tip is InteractionMessage) {
            TipLogger.log(tip.eventType, tip.goalType)
        }
    }

    override fun onMessageUpdated(tip: LiveTip, source: ActionSource7) {
        if (tip is InteractionMessage) {
            if (source == ActionSource7.USER_CLICK) {
                val eventType = tip.eventType
                val goalType = tip.goalType

                val event = LiveEventFactory.createEvent("livesdk_anchor_floating_interact_tips_close")
                event.putValue(TipLogger.getAnchorId(), "anchor_id")
                event.putValue((DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?)?.id ?: 0L, "room_id")
                event.putValue(eventType, "tips_type")
                event.putValue(goalType, "content_type")
                event.send()
            }

            val gameMomentData = tip.action
            gameMomentData?.let {
                if (it?.getMomentEffects()?.contains(1) == true) {
                    val event = LiveEventFactory.createEvent("livesdk_gift_guide_start_remind_toast")
                    event.putValue(anchorId, "anchor_id")
                    event.putValue(roomId.toString(), "room_id")
                    event.putValue("game_cheer_moment", "toast_type")
                    event.putValue(it.getUniqueId(), "unique_id")
                    event.send()
                }

                if (tip.action?.getMomentEffects()?.contains(2) == true) {
                    val type = when (tip.action?.getMomentType()) {
                        2 -> "creator_splendid"
                        3 -> "creator_defeat"
                        else -> "creator_won"
                    }

                    val event = LiveEventFactory.createEvent("livesdk_highlight_moment_broadcast_show")
                    event.putValue(anchorId, "anchor_id")
                    event.putValue(roomId.toString(), "room_id")
                    event.putValue("anchor", "user_type")
                    event.putValue("screen_share", "live_type")
                    event.putValue(type, "highlight_moment_type")
                    event.send()
                }
            }
        }
    }

    override fun messageListenerBizTag() = "GameInteractionNoticeStrategy"

    override fun messageListenerType() = IMListenerType.SYNC

    override fun onMessage(message: IMessage?) {
        if (message == null) return

        (handlers[message.javaClass] as GameMessageHandler<IMessage>?)?.onMessage(message)
    }
}
