/*
 * Immutable list item describing a financial-product widget; it exposes the section id as its key
 * and the section tracking params as its extra params, and supplies the diff callbacks used to
 * compare items in a list.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.bytedance.pipo.ttpay.model.FinancialProductDO

data class FinancialProductSmallWidget(
    override val data: FinancialProductDO?,
    override val id: String,
    val sectionId: String?,
    val sectionTrackingParams: Map<String, Any>?,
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

    override val key: String?
        get() = sectionId

    override val extraParams: Map<String, Any>?
        get() = sectionTrackingParams

    /**
     * Uses data-class equality, so any differing constructor field, including data or theme,
     * counts as changed content.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return WidgetIds.sameId(this, other)
    }

    /**
     * Returns null, so a changed item carries no partial payload.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
