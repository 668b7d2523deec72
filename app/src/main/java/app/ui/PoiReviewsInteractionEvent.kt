/*
 * Carries a review interaction (action code, poi id, review id, like count) and posts itself on
 * EventBus2, either plain or sticky; post and postSticky return the same event.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class PoiReviewsInteractionEvent(
    val action: Int,
    val poiId: String?,
    val likeCount: Long,
    val reviewId: String?
) : IEvent {

    override fun post(): IEvent = apply {
        EventBus2.post(this)
    }

    override fun postSticky(): IEvent = apply {
        EventBus2.postSticky(this)
    }

    /**
     * Folds poiId, reviewId, likeCount and action in that order with multiplier 31, and null ids
     * count as 0; for example, both ids null, likeCount 0 and action 1 give 1.
     */
    override fun hashCode(): Int {
        var result = poiId?.hashCode() ?: 0
        result = result * 31 + (reviewId?.hashCode() ?: 0)
        result = result * 31 + likeCount.hashCode()
        result = result * 31 + action
        return result
    }

    override fun toString(): String =
        "PoiReviewsInteractionEvent(poiId=$poiId, reviewId=$reviewId, likeCount=$likeCount, action=$action)"
}
