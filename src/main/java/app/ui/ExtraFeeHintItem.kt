/*
 * A diff-list item for an optional extra fee statement. Item identity is by exact class, while
 * equality and hash follow the statement.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeStatement

class ExtraFeeHintItem(
    val extraFeeStatement: ExtraFeeStatement?
) : BaseDiffItem() {

    /**
     * Compares exact runtime classes, so unlike an is check, a subclass instance would not match.
     */
    override fun areItemTheSame(other: DiffItem2) = ExtraFeeHintItem::class.java == other::class.java

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraFeeHintItem) return false

        if (extraFeeStatement != other.extraFeeStatement) return false

        return true
    }

    override fun hashCode() = extraFeeStatement?.hashCode() ?: 0

    override fun toString(): String {
        return "ExtraFeeHintVO(extraFeeStatement=$extraFeeStatement)"
    }

}
