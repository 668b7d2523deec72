/*
 * Holds one icon-with-text card: its IconTextCardDO payload plus the common card properties that
 * BaseCard requires, such as id, section, size, spacing, theme, action and tracking settings.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.IconTextCardDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

/**
 * A data class, so equality and hashCode come from all thirteen constructor properties. Only data
 * is specific to this card; the rest override BaseCard.
 */
data class IconTextItem3(
    val data: IconTextCardDO?,
    override val id: String,
    override val sectionId: String?,
    override val sectionTrackingParams: MutableMap<String, Any>? = null,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val action: StellarActionDO?,
    override val trackingConfig: TrackingConfig,
) : BaseCard {
    /**
     * Builds the text by plain concatenation, labelled "IconTextItem" and listing all thirteen
     * properties in declaration order.
     */
    override fun toString(): String =
        "IconTextItem(data=" + data + ", id=" + id + ", sectionId=" + sectionId + ", sectionTrackingParams=" +
                sectionTrackingParams + ", type=" + type + ", height=" + height + ", width=" + width +
                ", margin=" + margin + ", padding=" + padding + ", background=" + background + ", theme=" +
                theme + ", action=" + action + ", trackingConfig=" + trackingConfig + ")"
}
