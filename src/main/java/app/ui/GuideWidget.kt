/*
 * Models a guide card as an ActionSheetCard for a diffable list. It uses the section id as its key
 * and the section's tracking parameters as its extra parameters. Equality and hashing are
 * hand-written, so diffing treats two widgets as having the same contents even when their section
 * fields, padding or position differ. Item identity is decided separately, through WidgetIds.
 */
package app.ui

import com.bytedance.pipo.stellar.base.adapter.internal.GuideDO
import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

data class GuideWidget(
    override val id: String,
    val sectionId: String,
    val sectionTrackingParams: Map<String, Any>,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val trackingConfig: TrackingConfig,
    override val theme: CardTheme,
    val guide: GuideDO?,
    val index: Int
) : ActionSheetCard {
    override val key: String
        get() = sectionId
    override val extraParams: Map<String, Any> get() = sectionTrackingParams
    /**
     * Content sameness rests on the custom equals below. Because index is reset to zero on both
     * sides, a widget that has only moved position still counts as unchanged.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return if (other is GuideWidget) {
            copy(index = 0) == other.copy(index = 0)
        } else {
            false
        }
    }

    /**
     * Identity is delegated to WidgetIds rather than to equals, so content and identity can
     * disagree.
     */
    override fun areItemTheSame(other: DiffItem): Boolean = WidgetIds.sameId(this, other)

    // sectionId, sectionTrackingParams, padding and index are left out of equality.
    override fun equals(other: Any?): Boolean {
        if (other !is GuideWidget) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (margin != other.margin) return false
        if (action != other.action) return false
        if (background != other.background) return false
        if (trackingConfig != other.trackingConfig) return false
        if (theme != other.theme) return false
        if (guide != other.guide) return false
        return true
    }

    /**
     * Hashes exactly the fields that equals compares, with a null optional field contributing
     * zero. Two widgets that differ only in padding or index therefore get equal hashes, as the
     * equals contract requires.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + (margin?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + trackingConfig.hashCode()
        result = 31 * result + theme.hashCode()
        result = 31 * result + (guide?.hashCode() ?: 0)
        return result
    }

}
