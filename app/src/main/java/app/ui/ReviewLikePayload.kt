/*
 * Holds optional review statistics and user-status models together as one Serializable value.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

import java.io.Serializable

data class ReviewLikePayload(
    val statistics: PoiReviewsApi.PoiReviewStatisticsModel?,
    val userStatus: PoiReviewsApi.PoiReviewUserStatusModel?
) : Serializable
