/*
 * Wraps an optional event name and a JSONObject of parameters as an EventBus2 event. Both default
 * to null, so an instance can be posted with no payload.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent
import org.json.JSONObject

class ECOpenProductListEvent(
    val event: String? = null,
    val params: JSONObject? = null
) : IEvent {

    override fun postSticky(): IEvent {
        return this.also { EventBus2.postSticky(it) }
    }

    override fun post(): IEvent {
        return this.also { EventBus2.post(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ECOpenProductListEvent) return false

        if (event != other.event) return false
        // params is compared with JSONObject's own equals, which on Android's org.json is
        // identity. Two separately built objects with the same keys therefore count as different.
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event?.hashCode() ?: 0
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ECOpenProductListEvent(event=$event, params=$params)"
    }
}
