/*
 * Wraps a single board template for the DiffItem2 contract, with equality and hash taken from the
 * template alone.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

class IntelligentTemplateForYouPreviewItem(
    val template: Board,
) : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2): Boolean {
        // Template ids are compared only with IntelligentBoardForYouItemData. Another preview item
        // is matched through equals, which needs the whole template to be equal, not just its id.
        return if (item is IntelligentBoardForYouItemData) {
            item.template.id == template.id
        } else {
            item == this
        }
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntelligentTemplateForYouPreviewItem) return false
        return template == other.template
    }

    override fun hashCode(): Int {
        return template.hashCode()
    }

    override fun toString(): String =
        "IntelligentTemplateForYouPreviewItem(template=${template})"
}
