/*
 * Holds one SKU selection row: its sale props, selected value, divider flag, selected value ids,
 * SKC info and a mutable loaded flag. Equality, hashing and toString are written out by hand. The
 * loaded flag is left out of all three, so toggling it never changes equality or the hash.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo

data class PdpSkuVo(
    val props: List<SaleProp>,
    val selected: String,
    val showDivider: Boolean = false,
    val selectedSalePropValueIds: Array<String?>?,
    val skcInfo: SkcInfo?
) {
    /**
     * Because it is declared in the body, data-class copy() does not carry it over, and a copy
     * starts with false.
     */
    var loaded: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdpSkuVo) return false

        if (this.props != other.props) return false
        if (this.selected != other.selected) return false
        if (this.showDivider != other.showDivider) return false
        // Arrays compare by reference here, so two instances are equal only when they share the
        // same ids array or both hold null.
        if (this.selectedSalePropValueIds != other.selectedSalePropValueIds) return false
        if (this.skcInfo != other.skcInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.props.hashCode()
        result = 31 * result + this.selected.hashCode()
        result = 31 * result + this.showDivider.hashCode()
        // Uses the content hash of the ids, or 0 when they are null. Equal instances share the
        // array, so their hashes still match.
        result = 31 * result + (this.selectedSalePropValueIds?.contentHashCode() ?: 0)
        result = 31 * result + (this.skcInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringBuilder().append("PdpSkuVO(props=").append(this.props).append(", selected=")
            .append(this.selected).append(", showDivider=").append(this.showDivider)
            .append(", selectedSalePropValueIds=")
            .append(this.selectedSalePropValueIds?.contentToString()).append(", skcInfo=")
            .append(this.skcInfo).append(')').toString()

}
