/*
 * Builds the regenerate prompt for a message, labeled with the parsed error state's message or,
 * failing that, the localized regenerate title; tapping lazily yields the original message.
 */
package app.ui

object RegenerateCellFactory : CellDataFactory<RegenerateItem> {
    override fun create(payloads: List<Any?>, message: Message, position: Int, uniqueId: String): RegenerateItem {
        val state = AiChatMessageChecker.parseErrorState(message)
        return RegenerateItem(
            uuid = message.uuid,
            text = state?.message ?: AiChatStringResolver.format(AiChatStringKeys.REGENERATE_TITLE_TEXT),
            slotTapTouch = CellLazyValue(
                SubjectFactory.simpleSubject {
                    message
                }
            ),
            slotSendMessageNode = RoomInfoResponse(message)
        )
    }
}
