/*
 * Immutable model for a carousel banner card that takes part in list diffing through DiffItem.
 * Identity comes from WidgetIds.sameId, content equality from the generated data-class equals, and
 * no change payload is produced.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.CarouselBannerDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

data class CarouselBannerWidget(
    override val id: String,
    override val key: String?,
    override val extraParams: Map<String, Any>?,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val trackingConfig: TrackingConfig,
    val bannerData: CarouselBannerDO?
) : ActionSheetCard {
    /**
     * Identity is decided by WidgetIds.sameId rather than by the data-class equals below.
     */
    override fun areItemTheSame(other: DiffItem): Boolean =
        WidgetIds.sameId(this, other)

    /**
     * Data-class equals compares every constructor property, bannerData included, so any field
     * change marks the contents as different.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean = other == this
    override fun getChangePayload(other: DiffItem): Any? = null

    /**
     * Labels differ from the property names: key prints as sectionId, extraParams as
     * sectionTrackingParams and bannerData as bannerDO.
     */
    override fun toString(): String =
        "StellarCarouselBannerCardDO(id=$id, sectionId=$key, sectionTrackingParams=$extraParams, type=$type, " +
            "height=$height, width=$width, margin=$margin, padding=$padding, action=$action, " +
            "background=$background, theme=$theme, trackingConfig=$trackingConfig, bannerDO=$bannerData)"
}
