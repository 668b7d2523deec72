/*
 * Wraps a recommended template Board with an id as a diffable list item; equals and hashCode use
 * both id and template, while item identity for diffing compares only ids.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

class RecommendTemplateItem(val id: String, val template: Board) : DiffableItem {
    override fun areContentsTheSame(other: DiffableItem): Boolean {
        // Delegates to equality with the other item, so contents match only when id and template
        // are both equal.
        return other == this
    }

    override fun areItemTheSame(other: DiffableItem): Boolean {
        if (other is RecommendTemplateItem) {
            // Ids are compared with StringUtil.equalsOrBothEmpty; other item types fall back to
            // plain equality.
            return StringUtil.equalsOrBothEmpty(other.id, id)
        }
        return other == this
    }

    override fun getChangePayload(other: DiffableItem): Any? {
        return null
    }

    override fun hashCode(): Int {
        return (id.hashCode() * 31) + template.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RecommendTemplateItemData(id=").append(id).append(", template=").append(template).append(')'))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecommendTemplateItem) {
            return false
        }
        if (id == other.id) {
            return template == other.template
        }
        return false
    }
}
