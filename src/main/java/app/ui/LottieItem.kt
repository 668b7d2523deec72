/*
 * Describes one Lottie card as a data class, so generated equality covers every constructor value;
 * the diff callbacks build on that, and the section id and tracking map are exposed as the card's
 * key and extraParams.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.LottieDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

data class LottieItem(
    val data: LottieDO?,
    override val id: String,
    val sectionId: String?,
    val sectionTrackingParams: Map<String, Any>? = null,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val action: StellarActionDO?,
    override val trackingConfig: TrackingConfig
) : ActionSheetCard {
    override val key: String?
        get() = sectionId
    override val extraParams: Map<String, Any>?
        get() = sectionTrackingParams

    override fun areItemTheSame(other: DiffItem): Boolean {
        return WidgetIds.sameId(this, other)
    }

    /**
     * Data-class equality compares all constructor properties, so any changed field, including
     * data or the tracking map, marks the contents as different.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return (other == this)
    }

    /**
     * No payload is offered for a content change.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
