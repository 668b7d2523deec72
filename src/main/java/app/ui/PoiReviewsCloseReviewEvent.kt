/*
 * Event with a nullable poi id and target source plus submit-success and final-page flags; post
 * and postSticky hand it to EventBus2 and return it.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class PoiReviewsCloseReviewEvent(
    val poiId: String?,
    val targetSource: String?,
    val isSubmitReviewSuccess: Boolean,
    val isFinalPage: Boolean,
) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
