/*
 * Configures the quota error cell. It selects messages with the quota-card check, builds them with
 * QuotaCardFactory and renders them with QuotaMessageCell.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.message.cell.quotacell.QuotaMessageCell

class QuotaCellConfig : CellConfig2<AIQuotaItem> {
   
    override val factory: ItemFactory<AIQuotaItem> = QuotaCardFactory


    /**
     * Returns the list unchanged.
     */
    override fun filterItems(items: List<Any?>): List<Any?> {
        return items
    }

   
    override val filter: CellFilter = PredicateWrapper2({ message ->
        VisualPoetMessageUtils.isVisualPoetQuotaCard(message)
    })


    override val cellType = CellType.ASSISTANT_ERROR_QUOTA

    override fun getCellClass(): Class<out PowerCell<AIQuotaItem>> {
        return QuotaMessageCell::class.java
    }
}
