/*
 * Model for a navigation bar card that holds optional NavBarDO data beside the shared layout,
 * action, theme and tracking fields.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.NavBarDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

data class NavBarWidget(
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
    val navBarData: NavBarDO?
) : ActionSheetCard {
    /**
     * The same-item test goes through WidgetIds.sameId, as in the other card models.
     */
    override fun areItemTheSame(other: DiffItem): Boolean =
        WidgetIds.sameId(this, other)

    /**
     * Generated equals includes navBarData and extraParams, so a change in either counts as a
     * content change.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean = other == this
    /**
     * Returning null means no partial-update payload is offered for changed contents.
     */
    override fun getChangePayload(other: DiffItem): Any? = null

    /**
     * Output labels key as sectionId and extraParams as sectionTrackingParams.
     */
    override fun toString(): String =
        "StellarNavBarWidget(id=$id, sectionId=$key, sectionTrackingParams=$extraParams, type=$type, " +
            "height=$height, width=$width, margin=$margin, padding=$padding, action=$action, " +
            "background=$background, theme=$theme, trackingConfig=$trackingConfig, navBarData=$navBarData)"
}
