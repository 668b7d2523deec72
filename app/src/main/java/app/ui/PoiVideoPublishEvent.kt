/*
 * Event carrying a PoiData and an optional shoot way, equal when both fields match, that sends
 * itself through EventBus2 as a normal or sticky post.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.governance.eventbus.IEvent

class PoiVideoPublishEvent(val poiData: PoiData, val shootWay: String?) : IEvent {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PoiVideoPublishEvent) return false
    if (poiData != other.poiData) return false
    if (shootWay != other.shootWay) return false
    return true
  }

  override fun hashCode(): Int {
    return poiData.hashCode() * 31 + (shootWay?.hashCode() ?: 0)
  }

  override fun post(): IEvent {
    // Returning this lets a caller build, post and keep the event in one expression.
    EventBus2.post(this)
    return this
  }

  override fun postSticky(): IEvent {
    EventBus2.postSticky(this)
    return this
  }

  override fun toString(): String {
    return "PoiVideoPublish(poiData=$poiData, shootWay=$shootWay)"
  }
}
