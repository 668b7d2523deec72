package app.ui

import com.bytedance.android.livesdk.chatroom.model.MGetTranslationRequest
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationResponse
import com.bytedance.android.livesdk.model.message.ChatMessage
import kotlin.jvm.internal.AFwS245S0000000_17

class ChatTextConverter : ModelHolder4<CommentMessageItem?>() {

    fun set(item: CommentMessageItem?): MGetTranslationRequest.Text {
        val text = MGetTranslationRequest.Text()
        val msg = item!!.message
        text.text = msg.content

        msg.baseMessage?.let { base ->
            text.msgId = base.messageId
            text.roomMessageHeatLevel = base.roomMessageHeatLevel
        }

        text.atUsername = (item.message as ChatMessage).mentionUsers?.let {
            ListUtils10.joinWithLimit(
                it,
                ",",
                null,
                null,
                AFwS245S0000000_17.`get$arr$`(57),
                30
            )
        }.orEmpty()
        text.atNickname = (item.message as ChatMessage).mentionUsers?.let {
            ListUtils10.joinWithLimit(
                it,
                ",",
                null,
                null,
                AFwS245S0000000_17.`get$arr$`(56),
                30
            )
        }.orEmpty()

        var emotesIndex = ""
        msg.emotes?.let { emotes ->
            val builder = StringBuilder()
            for ((index, emote) in emotes.withIndex()) {
                if (index != 0) builder.append(",")
                builder.append(emote.index)
            }
            emotesIndex = builder.toString()
        }
        text.emotesIndex = emotesIndex
        text.textSource = 1
        return text
    }

    fun finish(
        translations: Map<String?, MGetTranslationResponse.Data.Translation?>?,
        item: CommentMessageItem?
    ) {
        val msg = item!!.message as ChatMessage
        val content = msg.content
        // Messages with emotes are keyed by content and message id
        val key = if (msg.emotes != null && msg.emotes.isNotEmpty()) {
            "${msg.content}^${item.message.baseMessage.messageId}"
        } else {
            content
        }
        val translation = translations!![key]
        if (translation != null && translation.translated) {
            item.isMentioned = true
            item.plainText = translation.translation
            item.setEmoteIndexMap(translation.emotesIndexMap)
        }
    }
}
