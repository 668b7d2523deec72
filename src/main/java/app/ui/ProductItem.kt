/*
 * Pairs a Tako product item with its index and a flag as a diffable list entry.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoProductItem

data class ProductItem(val index: Int, val showSup: Boolean, val data: TakoProductItem) : DiffItem {
    /**
     * Both checks use data-class equality over all three fields.
     */
    override fun areItemTheSame(other: DiffItem) = other == this
    override fun areContentsTheSame(other: DiffItem) = other == this
    override fun getChangePayload(other: DiffItem): Any? = null
}
