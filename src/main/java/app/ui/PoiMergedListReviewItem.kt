/*
 * Wraps a review card as a diffable list item. Two items are the same when their review ids match,
 * and contents match only on full data-class equality. No partial payload is offered.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

internal data class PoiMergedListReviewItem(
    val data: PoiListApi.PoiReviewCardModel,
    val logId: String?,
    val collectInfo: String?
) : DiffableItem {
    override fun areItemTheSame(other: DiffableItem?) =
        this.data.reviewId == (other as? PoiMergedListReviewItem)?.data?.reviewId

    override fun areContentsTheSame(other: DiffableItem?) = other == this

    override fun getChangePayload(other: DiffableItem?): Any? = null
}
