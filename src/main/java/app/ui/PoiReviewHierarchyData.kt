/*
 * Bundles a required poi id with an optional tab id, review list response and landing view model
 * as HierarchyData.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel

data class PoiReviewHierarchyData(
    val poiId: String,
    val tabId: Int?,
    val response: PoiReviewsApi.PoiReviewListResponse?,
    val globalVM: PoiReviewsLandingViewModel?
) : HierarchyData
