/*
 * Diff item for an image page that exposes fixed display settings and its insite image's aweme, or
 * a new empty Aweme if there is none. With BooleanFlagW enabled, items match by insite imageId,
 * and a match yields a three-type payload. Otherwise items match by data-class equality and no
 * payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData

/**
 * 图集图片页
 */
data class ImageLandingInsiteItem(override val imageData: ImageData) : ImageDataHolder, SearchCardContent {
    override val anchorType: AnchorType3 = AnchorTypes
    override val labelType: AnchorInfo4 = AnchorInfo4.AUTHOR_DIGG

    override val actionLink: ActionLink? = null
    override val iconResId: Int? = null
    override val imageStyle: ImageStyle2? = null
    override val isExpandable: Boolean = false
    override val isLoading: Boolean = false
    override val maxLines: Int? = 61
    override val minLines: Int? = null
    override val ratio: RatioMode = RatioMode.AUTO
    override val tag: ItemTag
        get() = EmptyTagInfo()
    override val textLayout: LayoutMode5 = LayoutMode5.ONE_LINE
    override val titleText: String? = null

    val insiteImage = imageData.insiteImage

    override val aweme: Aweme
        get() = insiteImage?.awemeData ?: Aweme()

    /**
     * Body properties are not part of the data class's equals, so toggling them makes no
     * difference to areContentsTheSame.
     */
    var isExpanded: Boolean = false
    var isHidden: Boolean = false

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    /**
     * With the flag on, both ids may be null, for example no insite image here and a different
     * item type there. In that case the items count as the same.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (BooleanFlagW.isFlagEnabled()) {
            val oldId = this.imageData.insiteImage?.imageId
            val newId = (other as? ImageLandingInsiteItem)?.imageData?.insiteImage?.imageId
            oldId == newId
        } else {
            other == this
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return if (BooleanFlagW.isFlagEnabled()) {
            val oldId = this.imageData.insiteImage?.imageId
            val newId = (other as? ImageLandingInsiteItem)?.imageData?.insiteImage?.imageId
            if (oldId == newId) {
                listOf(ItemType3.IMAGE_LANDING_INSITE_CELL, ItemType3.TEXT_DESC_AREA, ItemType3.AUTHOR_AREA)
            } else {
                null
            }
        } else {
            null
        }
    }

}
