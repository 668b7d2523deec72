/*
 * Shows a game introduction message in the public area and, on attach, sends one
 * livesdk_ingame_rank_show event per room data channel. A FlagFalseStateR flag in that channel
 * records that the event was sent. The game id and name come from the room's first game tag, or
 * else from the message.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.model.message.LiveGameIntroMessage

/**
 * Live message item for a game introduction; reports the rank-show event once
 * per data channel.
 */
class LiveGameIntroComponent(message: LiveGameIntroMessage) :
    PublicAreaMessageItem<LiveGameIntroMessage>(message) {

    override fun getContentText(): CharSequence {
        return message.content
    }

    override fun supportsDisplayText(): Boolean {
        // Display text is supported only when the base message exists and carries a non-null
        // displayText.
        return message.baseMessage?.displayText != null
    }

    override fun getUser(): User? {
        return null
    }

    override fun getDisplayDurationMs(): Long {
        return 2000L
    }

    override fun getPriority2(): Int {
        return 1
    }

    override fun getMessageType(): Int {
        return 2
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isShownInChat(): Boolean {
        return true
    }

    override fun onAttach() {
        super.onAttach()
        val roomContext = getRoomContext()
        val dataChannel = roomContext.dataChannel
        // A null channel passes this check, and because the flag cannot then be stored, every
        // attach sends the event again.
        if (dataChannel == null || dataChannel.get(FlagFalseStateR::class.java) != true) {
            val builder = LiveEventFactory.createEvent("livesdk_ingame_rank_show")
            builder.setChannelGlobals()

            // The subscribe service is refreshed before the current subscription params are read
            // and merged into the event.
            ServiceLocator26.getService(ISubscribeService::class.java).refresh()
            val params = SubscribeUtils2.currentParams()
            builder.putAllParams(LiveSubUtils.toEventParams(params))

            val roomContext2 = getRoomContext()
            builder.putValue(
                if (roomContext2.isAnchor.orFalse()) "anchor" else "audience",
                "user_type"
            )
            builder.putValue(if (message.hasRankInfo) 1 else 0, "has_rank")

            val room = getRoomContext().room
            // getOrNull(0) yields null for a missing or empty tag list, which sends control to the
            // message's own game fields.
            val tag = room?.gameTags?.getOrNull(0)
            if (tag != null) {
                builder.putValue(tag.id, "game_id")
                builder.putValue(tag.showName, "game_name")
            } else {
                message.gameId?.let { builder.putValue(it, "game_id") }
                message.gameName?.let { builder.putValue(it, "game_name") }
            }
            builder.send()

            val dataChannel2 = getRoomContext().dataChannel
            // Setting the flag makes later attaches on this channel skip the event.
            dataChannel2?.put(FlagFalseStateR::class.java, true)
        }
    }
}
