/*
 * Registers the regenerate cell: messages passing the others() filter are built by
 * RegenerateCellFactory and rendered by RegenerateMessageCell.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.message.cell.regeneratecell.RegenerateMessageCell

class RegenerateSpec : CellConfig<RegenerateItem, Message> {
    override val factory: CellDataFactory<RegenerateItem> = RegenerateCellFactory
    override val filter: CellFilter<Message> = LambdaCellFilter { it.others() }
    override val cellType: CellType = CellType.ASSISTANT_ERROR_REGENERATE
    override val cellClass: Class<out PowerCell<RegenerateItem>>? = RegenerateMessageCell::class.java

    override fun filterItems(items: List<Message>): List<Message> {
        if (items.isEmpty()) {
            return emptyList()
        }
        return items.filterIndexed { index, _ ->
            val message = items[index]
            // Only an explicit true hides a message; a null state or a null or false flag keeps
            // it.
            AiChatMessageChecker.parseErrorState(message)?.hideRegenerate != true
        }
    }
}
