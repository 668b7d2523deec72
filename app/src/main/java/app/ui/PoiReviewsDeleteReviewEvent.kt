/*
 * Event carrying a deleted review's POI and review ids; post and postSticky send it through
 * EventBus2 and return the same instance.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class PoiReviewsDeleteReviewEvent(
    val poiId: String?,
    val reviewId: String?,
) : IEvent {
    override fun post(): IEvent = apply { EventBus2.send(this) }
    override fun postSticky(): IEvent = apply { EventBus2.sendSticky(this) }
}
