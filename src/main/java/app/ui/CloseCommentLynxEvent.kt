/*
 * Event carrying a container id and a toast flag, posted through EventBus2 either normally or as
 * sticky. Both post methods return the same instance so callers can chain, and equality compares
 * both fields so events with equal payloads count as equal.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * 关闭评论 Lynx 事件
 */
class CloseCommentLynxEvent(
    val containerId: String,
    val showToast: Boolean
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
        if (other !is CloseCommentLynxEvent) return false
        return containerId == other.containerId && showToast == other.showToast
    }

    /**
     * Mixes the same two fields that equals compares, so equal events get equal hashes.
     */
    override fun hashCode(): Int {
        var result = containerId.hashCode()
        result = 31 * result + ViewUtils5.hashBoolean(showToast)
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("CloseCommentLynxEvent(containerId=")
                .append(containerId)
                .append(", showToast=")
                .append(showToast)
                .append(')')
        )
    }
}
