/*
 * Reports an in-app push message as delivered to the callback, inside a trace section. It finds
 * the list item whose message uuid equals the push message's replyUuid and takes that item's first
 * feed image URL, using an empty string if there is none. That URL goes to the callback along with
 * the reply index and push tracking values read from the message's feed ext and msgExt map.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

class HandleMessageShowCoroutine(
    val viewModel: MessageViewModel,
    val callback: SugMessageCallback,
    val message: Message,
) {
    suspend operator fun invoke() {
        TraceLogger.beginSection("MessageViewModel@9229.handleMessageShow\$1\$1\$1")

        val state = this.viewModel.getState()
        val messages = state.messageList.items
        var replyItem: MessageListState? = null
        for (item in messages) {
            val itemMessage = MessageExtractor.extractMessage(item)
            val uuid = itemMessage?.uuid
            // Stops at the first match. If both uuid and replyUuid are null, that also counts as a
            // match under Kotlin ==.
            if (uuid == this.message.replyUuid) {
                replyItem = item
                break
            }
        }
        var imageUrl: String? = null
        val targetMessage = MessageExtractor.extractMessage(replyItem)
        val images = targetMessage?.feed()?.images
        if (images != null) {
            imageUrl = PicItemUtils.firstImageUrl(images)
        }
        val replyIndex = this.viewModel.getReplyIndex(this.message)
        if (imageUrl == null) {
            imageUrl = ""
        }
        val serverMessage = this.message
        val serverTime = serverMessage.serverTime
        val pushSource = serverMessage.feed()?.ext?.pushSource ?: ""
        val pushReceiveTime = this.message.pushReceiveTime
        var icon = ""
        // push_id from msgExt, when present, fills the icon field of PushMobParams; otherwise icon
        // stays an empty string.
        val pushId = this.message.feed()?.msgExt?.get("push_id")
        if (pushId != null) {
            icon = pushId
        }
        val jsonAsString = this.message.feed()?.msgExt?.get("chat_mob_params")
        // chat_mob_params is parsed into a map only when present; otherwise PushMobParams gets a
        // null map.
        val map = if (jsonAsString != null) TakoEmojiPattern.parseStringMap(jsonAsString) else null
        // The reason is fixed to "personalized_in_app_push", and all other optional arguments are
        // null or zero.
        this.callback.onMessageDelivered(this.message, 0, true, "personalized_in_app_push", replyIndex, imageUrl, null, null, null, 0, null, PushMobParams(pushSource, serverTime, pushReceiveTime, icon, map), null)
        TraceLogger.endSection("MessageViewModel@9229.handleMessageShow\$1\$1\$1")
    }
}
