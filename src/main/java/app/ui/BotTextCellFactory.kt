/*
 * Builds the text bubble item for chat messages and picks the shown text by priority: error info
 * first, then the card template's bot text for type 1820, then the plain text content for type 7,
 * and otherwise an empty string. Self-sent messages align to END and get a send-status slot; all
 * others align to START.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate

/**
 * 文本气泡 CellData Factory
 */
object BotTextCellFactory : CellDataFactory<TextItem> {
    override fun create(payloads: List<Any?>, message: Message, position: Int, uniqueId: String): TextItem {
        val timeRepo: Keva = AiChatMessageUtils.readTimeRepo

        val displayText = if (AiChatMessageChecker.getErrorInfo(message) != null) {
            // The "{{1}}" placeholder is stripped rather than filled, so "Try again {{1}}" shows
            // as "Try again "; a null error text yields "".
            AiChatMessageChecker.getErrorInfo(message)?.text?.replace("{{1}}", "") ?: ""
        } else if (message.msgType == 1820) {
            val template = TemplateParser.parseTemplate(message) as VisualPoetBotCardTemplate?
            template?.botTextComponent?.text ?: ""
        } else if (message.msgType == 7) {
            (message.getOrParseJsonContent() as TextContent?)?.text ?: ""
        } else {
            ""
        }

        val edgeEvent = if (MessageUtils.isSelfSent(message)) EdgeEvent.END else EdgeEvent.START

        return TextItem(
            textSubject = CellLazyValue(
                SubjectFactory.simpleSubject {
                    // The subject gets the same displayText as the slot, so both show the same
                    // chosen text.
                    SubjectFactory.timingRuleSubject(
                        message = message,
                        text = displayText
                    )
                }
            ),
            edgeType = edgeEvent,
            menuEvent = RoomInfoResponse(message),
            uuid = message.uuid
        ).apply {
            addSlotItem(TextContentItem(
                uuid = message.uuid,
                isFromMe = MessageUtils.isSelfSent(message),
                text = displayText
            ))
            // The status slot goes after the text slot and carries the message's current
            // msgStatus.
            if (MessageUtils.isSelfSent(message)) {
                addSlotItem(SendMessageStatusItem(
                    uuid = message.uuid,
                    msgStatus = message.msgStatus,
                    slotSendMessageNode = RoomInfoResponse(message)
                ))
            }
        }
    }
}
