/*
 * Builds an incoming (START-edge) text bubble for a bot message. It shows the card template's bot
 * text or, when that is missing, the localized regenerate title. The item holds one text slot and
 * a lazy subject built from the message's timing rule.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate

object BotFallbackCellFactory : CellDataFactory<TextItem> {
    override fun create(payloads: List<Any?>, message: Message, position: Int, uniqueId: String): TextItem {
        // The nullable cast lets a null parse result fall through to the default title text.
        val template = TemplateParser.parseTemplate(message) as VisualPoetBotCardTemplate?
        val text = template?.botTextComponent?.text
            ?: AiChatStringResolver.format(AiChatStringKeys.REGENERATE_TITLE_TEXT)
        return TextItem(
            textSubject = CellLazyValue(
                SubjectFactory.simpleSubject {
                    // Unlike the regular text factory, the timing subject here gets only the
                    // message and not the chosen text.
                    SubjectFactory.timingRuleSubject(message = message)
                }
            ),
            edgeType = EdgeEvent.START,
            menuEvent = RoomInfoResponse(message),
            uuid = message.uuid
        ).apply {
            addSlotItem(
                TextContentItem(
                    uuid = message.uuid,
                    isFromMe = MessageUtils.isSelfSent(message),
                    text = text
                )
            )
        }
    }
}
