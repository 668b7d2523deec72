/*
 * Event holding a POI id and a review; post and postSticky send this instance through EventBus2
 * and return it.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.governance.eventbus.IEvent

data class PoiReviewsWriteReviewEvent private constructor(
    val poiId: String?,
    val review: PoiReviewsApi.PoiReviewModel?
) : IEvent {
    /**
     * Public constructor; takes the review before poiId.
     */
    constructor(review: PoiReviewsApi.PoiReviewModel?, poiId: String?) : this(poiId, review)

    override fun post(): IEvent = apply {
        EventBus2.send(this)
    }

    override fun postSticky(): IEvent = apply {
        EventBus2.sendSticky(this)
    }
}
