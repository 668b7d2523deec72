/*
 * Medium counterpart of the big financial product card, with the same thirteen properties and the
 * same diff callbacks.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.bytedance.pipo.ttpay.model.FinancialProductDO

data class FinancialProductMediumWidget(
    override val data: FinancialProductDO?,
    override val id: String,
    override val sectionId: String?,
    override val sectionTrackingParams: Map<String, Any>?,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val trackingConfig: TrackingConfig,
    override val theme: CardTheme
) : FinancialCard {
    /**
     * Delegates to other's equals; for another instance of this data class that compares every
     * constructor property, including data.
     */
    override fun areContentsTheSame(other: DiffItem<*>): Boolean {
        return other == this
    }

    /**
     * Whether two entries are one item is left to WidgetIds.sameId.
     */
    override fun areItemTheSame(other: DiffItem<*>): Boolean {
        return WidgetIds.sameId(this, other)
    }

    /**
     * Always null, so no partial-change payload is given.
     */
    override fun getChangePayload(other: DiffItem<*>): Any? {
        return null
    }
}
