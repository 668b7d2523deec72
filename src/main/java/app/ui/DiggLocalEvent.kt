/*
 * Local event for a like change on an Aweme that may be null, posted through EventBus2 as normal
 * or sticky, with each post returning the same instance. Equality and hashing both cover aweme,
 * eventType and isLike.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * Digg 本地事件
 */
class DiggLocalEvent(
    val aweme: Aweme?,
    val eventType: String,
    val isLike: Boolean
) : IEvent {

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiggLocalEvent) return false
        return aweme == other.aweme && isLike == other.isLike && eventType == other.eventType
    }

    override fun hashCode(): Int {
        // A null aweme contributes 0, so two events without an Aweme still compare and hash alike
        // when the other fields match.
        var result = aweme?.hashCode() ?: 0
        result = 31 * result + ViewUtils5.hashBoolean(isLike)
        result = 31 * result + eventType.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("DiggLocalEvent(aweme=")
                .append(aweme)
                .append(", isLike=")
                .append(isLike)
                .append(", eventType=")
                .append(eventType)
                .append(')')
        )
    }
}
