/*
 * Describes a title row as a list item whose identity check goes through DiffItemHelper and whose
 * content check is data-class equality.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding

data class GlobalTitleVO(
    val title: String? = null,

    val titleId: Int? = null,

    val showArrow: Boolean = true,
) : BrickItem, ItemIdentifiable, GodaNodeBinder {

    override val brickName = BrickType.UNSET.value

    override val brickStyle: BrickStyle?
        get() = null

    var secondaryId: Int? = null

    override fun setGodaGroupId(groupNodeId: String?) {}

    override var godaNodeId: String? = "undefined"

    var lambdaBase: LambdaBase? = null

    var padding: Padding? = null

    override val itemId: String? = null

    override fun areItemTheSame(item: DiffItem<*>): Boolean {
        return DiffItemHelper.isSameItem(this, item)
    }

    override fun areContentsTheSame(item: DiffItem<*>): Boolean {
        // Data-class equality compares only title, titleId and showArrow, so a change to
        // secondaryId, lambdaBase, padding or godaNodeId alone is not a content change.
        return this == item
    }

    override fun getChangePayload(item: DiffItem<*>): Any? {
        return null
    }
}
