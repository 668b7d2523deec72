/*
 * Configures the chat cell for AI and visual-poet image cards, pairing a filter, an item factory,
 * a cell type and the AIGenImageCell class.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.message.cell.aigenimagecell.AIGenImageCell

class AiImageCellConfig : CellConfig2<AIGenImagesItem> {
   
    override val factory: ItemFactory<AIGenImagesItem> = AiImageCellFactory(this)


    /**
     * Items pass through unchanged.
     */
    override fun filterItems( items: List<Any?>): List<Any?> {
        return items
    }

   
    /**
     * A message is accepted if either image-card check on it is true.
     */
    override val filter: CellFilter = PredicateWrapper2({ message ->
        VisualPoetMessageUtils.isAiImageCard(message) || VisualPoetMessageUtils.isVisualPoetImageCard(message)
    })


    override val cellType = CellType.ASSISTANT_IMAGE
    

    override fun getCellClass(): Class<out PowerCell<AIGenImagesItem>> {
        return AIGenImageCell::class.java
    }
}
