/*
 * Builds the long-press menu for a generic chat message. Common items always come first with
 * renaming allowed, followed by copy or save and then the Mix Studio entry.
 */
package app.ui

object ChatActionListFactory {

    fun buildChatActions(
        message: Message,
        actions: MessageActionProvider
    ): List<ButtonItem<MessageActionType>> =
        mutableListOf<ButtonItem<MessageActionType>>().apply {
            addAll(actions.commonItems(message, canRename = true))
            // Copy and save have opposite conditions, so a message gets exactly one of them.
            if (!MessageUtils.isStickerMessage(message)) {
                add(
                    MessageMenuItems.createCopyItem(message, actions) { v ->
                        MessageCopyHelper.copy(v.context, message)
                    }
                )
            }
            if (MessageUtils.isStickerMessage(message)) {
                add(
                    StickerActionFactory.saveAction { v ->
                        actions.onActionClick(message, v, MessageActionType.FAV_STICKER)
                    }
                )
            }
            // The availability check itself requires a sticker message, so Mix Studio never
            // appears next to copy.
            if (MixStudioActionFactory.isMixStudioAvailable(message)) {
                add(MixStudioActionFactory.mixStudioAction(message, actions))
            }
        }
}
