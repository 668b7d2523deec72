/*
 * Carries a share-undo notice through EventBus2 with the aweme id, identity, enter method and
 * animation and group-create flags. post and postSticky hand this instance to the bus and return
 * it for chaining, and equality is defined over every field.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

internal class ShareUndoEvent(
    val hasShowAnimation: Boolean,

    val hasDismissAnimation: Boolean,

    val isCreateGroupAndShare: Boolean,

    val awemeId: String?,
    val identity: String,
    val enterMethod: String?
) : IEvent {
    /**
     * Fixed at 2000 ms for every instance, so it never separates two events.
     */
    val duration = 2000L

    override fun post(): IEvent {
       EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun toString(): String {
        return "ShareUndoEvent(awemeId=$awemeId, identity=$identity, duration=$duration, " +
            "hasShowAnimation=$hasShowAnimation, hasDismissAnimation=$hasDismissAnimation, " +
            "enterMethod=$enterMethod, isCreateGroupAndShare=$isCreateGroupAndShare)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareUndoEvent) return false
        if (awemeId != other.awemeId) return false
        if (identity != other.identity) return false
        if (duration != other.duration) return false
        if (hasShowAnimation != other.hasShowAnimation) return false
        if (hasDismissAnimation != other.hasDismissAnimation) return false
        if (enterMethod != other.enterMethod) return false
        if (isCreateGroupAndShare != other.isCreateGroupAndShare) return false
        return true
    }

    override fun hashCode(): Int {
        // awemeId is nullable; Kotlin's nullable hashCode gives 0 for null, so a null id hashes
        // without error.
        var result = awemeId.hashCode()
        result = 31 * result + identity.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + hasShowAnimation.hashCode()
        result = 31 * result + hasDismissAnimation.hashCode()
        result = 31 * result + enterMethod.hashCode()
        result = 31 * result + isCreateGroupAndShare.hashCode()
        return result
    }
}
