/*
 * Decides, when an emote item is bound, whether a fan-club sticker (scene 2) or a super-fan
 * sticker (scene 3) may be selected. When it may, the handler logs a tracking event and then tells
 * the listener. The permission flags are read once at construction, from the data channel's room
 * and the fans club service. Callers should set roomId, emoteList and stickerList before binding,
 * because every logged event copies these values.
 */
package app.ui

import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.ArrayList

class EmoteSendHandler(
    val dataChannel: DataChannel?,
    val eventListener: EmotePanelListenerWrapper,
    val actionListener: EmotePanelCallback
) : ItemBinder5<EmojiItem3> {

    // Sending stays allowed unless the channel explicitly reports false
    val canSendEmote = dataChannel?.let {
        val state: Any? = it.getData(FlagTrueStateC::class.java)
        state != false
    } ?: true

    val isAnchorChannel = LiveUtilsKt.isAnchor(dataChannel)

    val isSubscribable = EmoteSubscriptionRules.isSubscribable(
        isAnchorChannel, LiveUtilsKt.getRoom(dataChannel)
    )
    val isSubscriptionEnabled = EmoteSubscriptionRules.isSubscriptionEnabled(
        isAnchorChannel, LiveUtilsKt.getRoom(dataChannel)
    )
    val isAnchorQualified = LiveUtilsKt.getRoom(dataChannel)?.owner?.subscribeInfo?.isAnchorQualified == true
    val isFansClubAvailable = ServiceLocator26.getService(IFansClubService::class.java).isAvailable()
    var stickerList: List<EmoteModel> = emptyList()
    /**
     * Starts as the same empty list as stickerList, and assigning a new list to either field
     * leaves the other unchanged.
     */
    var emoteList: List<EmoteModel> = stickerList
    var roomId: String = ""

    fun sendStickerEvent(emote: EmoteModel?, interactionType: String?) {
        // A null emote also returns here, because a null scene matches neither 2 nor 3.
        if (emote?.emoteScene != 2 && emote?.emoteScene != 3) return
        EmoteEventTracker.logEmoteEvent(
            dataChannel, true, roomId, "sticker", emote?.emoteId ?: "",
            ArrayList(emoteList), ArrayList(stickerList), interactionType
        )
    }

    /**
     * Logs a panel click that has no particular emote, so the emote id is sent as an empty string.
     */
    fun sendEvent(clickKey: String, clickType: String) {
        EmoteEventTracker.logEmoteEvent(
            dataChannel, true, roomId, clickKey, "",
            ArrayList(emoteList), ArrayList(stickerList), clickType
        )
    }
    override fun bind(item: EmojiItem3) {
        val emote = item as EmoteModel?
        when (emote?.emoteScene) {
            2 -> {
                // The anchor can always select it, but a viewer needs the room to be both
                // subscribable and subscription-enabled.
                if (isAnchorChannel || (isSubscribable && isSubscriptionEnabled)) {
                    sendStickerEvent(emote, "fan_club")
                    eventListener.onEmoteSelected(emote)
                }
            }
            3 -> {
                // The && is evaluated before ||, so this rejects the emote when the owner isn't
                // anchor-qualified, or when a non-anchor viewer has no fans club available.
                if (!isAnchorQualified || !isAnchorChannel && !isFansClubAvailable) return@bind
                sendStickerEvent(emote, "super_fan")
                eventListener.onEmoteSelected(emote)
            }
        }
    }
}
