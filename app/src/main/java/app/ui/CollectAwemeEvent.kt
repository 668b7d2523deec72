/*
 * An event carrying an aweme id plus integer action and type codes. It posts itself through
 * EventBus2 and is equal to another event only when all three fields match.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

@StrategyMarker
class CollectAwemeEvent(
    val awemeId: String,
    val action: Int,
    val awemeType: Int
) : IEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectAwemeEvent) return false
        if (awemeId != other.awemeId) return false
        if (action != other.action) return false
        if (awemeType != other.awemeType) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields together with multiplier 31. For example, id hash h, action 1 and type
        // 2 give (h*31+1)*31+2 = 961h+33, wrapping on Int overflow.
        var result = awemeId.hashCode()
        result = 31 * result + action
        result = 31 * result + awemeType
        return result
    }

    /**
     * Posts this event and returns it for chaining.
     */
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun toString(): String {
        return "CollectAwemeEvent(awemeId=$awemeId, action=$action, awemeType=$awemeType)"
    }

}
