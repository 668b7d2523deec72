/*
 * Carries five optional identifiers as an event that compares, hashes and prints by value, and can
 * publish itself through EventBus2, either plainly or as sticky.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class PoiAnchorModuleEvent(
    val poiId: String? = null,
    val poiSessionId: String? = null,
    val anchorModuleInstanceId: String? = null,
    val fromScene: String? = null,

    val albumSessionId: String? = null
) : IEvent {
    /**
     * Two events are equal only when all five fields match, so two instances with every field null
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiAnchorModuleEvent) return false

        if (poiId != other.poiId) return false
        if (poiSessionId != other.poiSessionId) return false
        if (anchorModuleInstanceId != other.anchorModuleInstanceId) return false
        if (fromScene != other.fromScene) return false
        if (albumSessionId != other.albumSessionId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode, so an event with all fields
        // null hashes to 0; each field is folded in as result = 31 * result + next.
        var result = poiId.hashCode()
        result = 31 * result + poiSessionId.hashCode()
        result = 31 * result + anchorModuleInstanceId.hashCode()
        result = 31 * result + fromScene.hashCode()
        result = 31 * result + albumSessionId.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("PoiAnchorModuleEvent(")
        append("poiId=").append(poiId)
        append(", poiSessionId=").append(poiSessionId)
        append(", anchorModuleInstanceId=").append(anchorModuleInstanceId)
        append(", fromScene=").append(fromScene)
        append(", albumSessionId=").append(albumSessionId)
        append(')')
    }

    /**
     * Both post methods return this same instance, so calls can be chained after posting.
     */
    override fun post(): IEvent = apply {
        EventBus2.post(this)
    }

    override fun postSticky(): IEvent = apply {
        EventBus2.postSticky(this)
    }
}
