/*
 * View state for writing a review. The request's load state starts as AsyncUninitialized, and the
 * nullable flags default to false rather than null.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

data class PoiDetailWriteReviewState(
    val eligible: Boolean? = false,
    val eligibleExtraInfo: String? = null,
    val collectInfo: String? = null,
    val reviewsResp: LoadState3<PoiReviewsApi.PoiWriteReviewResponse> = AsyncUninitialized,
    val location: DataSource14? = null,
    val needEvent: Boolean? = false
) : ViewState
