/*
 * Wraps a notice message as a description brick in a diffing list. equals and hashCode use only
 * the message, and areContentsTheSame relies on equals, so two wrappers of equal messages count as
 * the same content. Item sameness is delegated to DiffItems, and no change payload is produced.
 * The goda node id starts as "undefined", and the group id setter ignores its input.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NoticeMessage

class ProductNoticeVo(val message: NoticeMessage) : FMod {
    override var godaNodeId: String = "undefined"

    override val itemId: String?
        get() = null

    override val brickName: Int = BrickType.DESCRIPTION.value

    override val brickStyle: BrickStyle?
        get() = null

    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }

    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return DiffItems.areItemTheSame(this, newItem)
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return this == newItem
    }

    override fun toString(): String {
        return "ProductNoticeMsgVo(noticeMessage=$message)"
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductNoticeVo) return false
        val vo = other
        if (message != vo.message) return false
        return true
    }

    override fun setGodaGroupId(groupId: String) {}
}
