/*
 * A diff item for one top-video card. It decides when two cards count as the same item, when their
 * contents match, and when a changed video should be sent as a partial-update payload instead of a
 * full rebind. Equality uses contentType, the cell size, the merged list item without its second
 * constructor field, and the aweme aid.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

class PoiHeaderTopVideosCardModel(
    val poiId: String,
    val data: PoiListApi.PoiMergedListItem,
    override val contentType: Int,
    val cellWidth: Int,
    val cellHeight: Int,
    val postBottomBarStyle: Int?,
) : ContentTypeSupplier {
    /**
     * Cards of type 53000 or 53001 match on equals alone. Any other type also needs an equal aweme
     * video. For example, two equal cards of type 7 whose videos differ are not the same contents.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return when {
            other !is PoiHeaderTopVideosCardModel -> false
            other.contentType == 53000 -> {
                other == this
            }
            other.contentType == 53001 -> {
                other == this
            }
            this == other -> {
                data.aweme?.video == other.data.aweme?.video
            }
            else -> false
        }
    }

    /**
     * Outside 53000 and 53001, any two cards sharing a contentType count as the same item,
     * whatever their data.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return when {
            other !is PoiHeaderTopVideosCardModel -> false
            other.contentType == 53000 -> {
                other == this
            }
            other.contentType == 53001 -> {
                other == this
            }
            else -> {
                other.contentType == contentType
            }
        }
    }

    /**
     * A video change yields "aweme_change_payload"; any other difference gives null, meaning no
     * partial payload.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        return when {
            other is PoiHeaderTopVideosCardModel ->{
                if (data.aweme?.video != other.data.aweme?.video) "aweme_change_payload" else null
            }
            else -> null
        }
    }

    /**
     * Mirrors equals. poiId and postBottomBarStyle are left out of both, so two cards differing
     * only in poiId are equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = contentType
        result = 31 * result + cellWidth
        result = 31 * result + cellHeight
        // The copy nulls the second constructor field of data, so that field never affects the
        // hash; the aweme enters only through its aid below.
        result = 31 * result + data.copy(data.itemType, null, data.review, data.banners, data.awemeCover, data.awemeTopicTag, data.mediaType, data.cropAwemeCover, data.awemeTopicTagEn).hashCode()
        result = 31 * result + (data.aweme?.aid?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiHeaderTopVideosCardModel) return false
        if (contentType != other.contentType) return false
        if (cellWidth != other.cellWidth) return false
        if (cellHeight != other.cellHeight) return false
        // Both sides are copied with the same field nulled, keeping this comparison consistent
        // with hashCode.
        if (data.copy(data.itemType, null, data.review, data.banners, data.awemeCover, data.awemeTopicTag, data.mediaType, data.cropAwemeCover, data.awemeTopicTagEn) != other.data.copy(other.data.itemType, null, other.data.review, other.data.banners, other.data.awemeCover, other.data.awemeTopicTag, other.data.mediaType, other.data.cropAwemeCover, other.data.awemeTopicTagEn)) return false
        if (data.aweme?.aid != other.data.aweme?.aid) return false

        return true
    }

    override fun toString(): String {
        return "PoiHeaderTopVideosCardModel(poiId=$poiId, data=$data, contentType=$contentType, cellWidth=$cellWidth, cellHeight=$cellHeight, postBottomBarStyle=$postBottomBarStyle)"
    }
}
