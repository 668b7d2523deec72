/*
 * Wraps a nullable SkuPanelState as a list item. Equality and hash depend only on that state, and
 * toString labels it skuSelectedInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState

class QuantitySelectVO(val state: SkuPanelState?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuantitySelectVO) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state?.hashCode() ?: 0
    }

    override fun toString(): String = buildString {
        append("QuantitySelectVO(")
        append("skuSelectedInfo=")
        append(state)
        append(')')
    }
}
