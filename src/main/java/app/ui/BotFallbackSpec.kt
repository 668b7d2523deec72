/*
 * Registers the fallback cell: messages whose type matches aiMessageDecodeFallback become TextItem
 * values through BotFallbackCellFactory, shown by TextMessageCell under BOT_FALLBACK.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.message.cell.generaltextcell.TextMessageCell

class BotFallbackSpec : CellConfig<TextItem, Message> {
    override val factory: CellDataFactory<TextItem> = BotFallbackCellFactory
    override val filter: CellFilter<Message> = LambdaCellFilter {
        it.condition {
            msgType { aiMessageDecodeFallback }
        }
    }
    override val cellType: CellType = CellType.BOT_FALLBACK
    override val cellClass: Class<out PowerCell<TextItem>>? = TextMessageCell::class.java
}
