/*
 * Holds the immutable view state of the reviews landing page; every field has a default, and the
 * review list starts as AsyncUninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

data class PoiReviewsLandingState(
    val name: String? = null,
    val eligibleResponse: PoiReviewsApi.PoiReviewEligibleResponse? = null,
    val reviewStatistics: PoiReviewsApi.PoiReviewStatisticsResponse? = null,
    val reviewListResponse: LoadState6<PoiReviewsApi.PoiReviewListResponse> = AsyncUninitialized,
    val collectInfo: String? = null,
) : ViewState
