/*
 * Data for one review-list content cell; identity and content checks both use data-class equality
 * over all four fields, and no change payload is offered.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel

data class PoiReviewsContentCellData(
    val poiId: String,
    val tabId: Int,
    val response: PoiReviewsApi.PoiReviewListResponse?,
    val globalVM: PoiReviewsLandingViewModel?,
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    override fun getChangePayload(other: DiffItem): Any? = null
}
