/*
 * Registers AI text messages with the chat list. The predicate matches only messages whose msgType
 * equals MessageType.Ai.TEXT, and matched messages are built by BotTextCellFactory and drawn with
 * TextMessageCell. No data class or header id is supplied.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.message.cell.generaltextcell.TextMessageCell

class AssistantTextProvider : AIChatConvertibleSection {
    private val cellFactory: ItemFactory<TextMessageItem> = BotTextCellFactory

    private val cellConfig = PredicateMessageMatcher { message: Message -> message.msgType == MessageType.Ai.TEXT }

    private val cellType = CellType.ASSISTANT_TEXT

    override fun getEnumKey(): Enum<*> {
        return cellType
    }

    override fun getCellConfig(): MessageMatcher = cellConfig

    override fun getCellClass(): Class<out PowerCell<TextMessageItem>> = TextMessageCell::class.java

    override fun getItemFactory(): ItemFactory<TextMessageItem> = cellFactory

    override fun getDataClass(): Class<TextMessageItem>? = null
    override val headerId: Int?
        get() = null

    /**
     * The list is returned unchanged, so this section never adds or removes messages.
     */
    override fun filterItems(list: List<IMessage?>): List<IMessage?> {
        return list
    }
}
