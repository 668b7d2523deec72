/*
 * Fetches one page of review data through a Retrofit-created ReviewApi, wrapping the suspending
 * call in begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi

suspend fun reviewRequestCoroutine(req: ReviewApi.ReviewRequest): ReviewResponse {
        TraceLogger.begin("ReviewAssemVM@4f4a.fetchReviewData\$2\$ssResponse\$1\$1")
        val response = ReviewService.retrofit.create(ReviewApi::class.java).fetch(req)
        TraceLogger.end("ReviewAssemVM@4f4a.fetchReviewData\$2\$ssResponse\$1\$1")
        return response
    }
