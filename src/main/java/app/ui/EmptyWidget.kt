/*
 * Model for an empty card that carries the shared layout, action, theme and tracking fields with
 * no payload data. Its extraParams is fixed to null. Diffing matches items by WidgetIds.sameId and
 * compares contents with data-class equals, which covers only constructor properties.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

data class EmptyWidget(
    override val id: String,
    override val key: String?,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val trackingConfig: TrackingConfig
) : ActionSheetCard {
    /**
     * Declared in the body, so the generated equals, copy and componentN functions leave it out;
     * it is always null.
     */
    override val extraParams: Map<String, Any>? = null

    override fun areItemTheSame(other: DiffItem): Boolean =
        WidgetIds.sameId(this, other)

    override fun areContentsTheSame(other: DiffItem): Boolean = other == this
    override fun getChangePayload(other: DiffItem): Any? = null

    // extraParams takes part in the hash although it is not a constructor property
    override fun hashCode(): Int {
        // Folds each field in declaration order with multiplier 31; a nullable field adds 0 when
        // it is null.
        var result = id.hashCode()
        result = result * 31 + (key?.hashCode() ?: 0)
        // Because extraParams is always null, this step only multiplies by 31 and adds 0, so
        // instances that are equal under equals still hash alike.
        result = result * 31 + (extraParams?.hashCode() ?: 0)
        result = result * 31 + type.hashCode()
        result = result * 31 + height.hashCode()
        result = result * 31 + width.hashCode()
        result = result * 31 + (margin?.hashCode() ?: 0)
        result = result * 31 + (padding?.hashCode() ?: 0)
        result = result * 31 + (action?.hashCode() ?: 0)
        result = result * 31 + (background?.hashCode() ?: 0)
        result = result * 31 + theme.hashCode()
        result = result * 31 + trackingConfig.hashCode()
        return result
    }

    /**
     * Prints key as sectionId and extraParams as sectionTrackingParams, which here always shows
     * null.
     */
    override fun toString(): String =
        "StellarEmptyDO(id=$id, sectionId=$key, sectionTrackingParams=$extraParams, type=$type, " +
            "height=$height, width=$width, margin=$margin, padding=$padding, action=$action, " +
            "background=$background, theme=$theme, trackingConfig=$trackingConfig)"
}
