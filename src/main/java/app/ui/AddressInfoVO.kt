/*
 * Holds the address section's display fields as an item in a diffing list. Any two AddressInfoVO
 * objects count as the same row, and their contents match only when all six fields are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AddressJumpType
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.StarlingKeyValue

data class AddressInfoVO(
    val title: String?,
    val address: RenderContext?,
    val text: String?,
    val button: StarlingKeyValue?,
    val type: AddressJumpType?,
    val code: String?
) : DiffItem {
    override fun areItemTheSame(item: DiffItem): Boolean {
        return item is AddressInfoVO
    }

    override fun areContentsTheSame(item: DiffItem): Boolean {
        return item == this
    }

    override fun getChangePayload(item: DiffItem): Any? {
        return null
    }
}
