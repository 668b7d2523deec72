/*
 * Carries a non-null AggregationOrderModule as an event. Unlike the EventBus2 events in this
 * package, it posts through EventBus, plain or sticky, and equality delegates to the module.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class OspSkuInfoChangeEvent(
    val aggregationOrderModule: AggregationOrderModule
) : IEvent {

    override fun postSticky(): IEvent {
        // Returns this after posting, so the call can be chained or its result kept.
        return this.also { EventBus.postSticky(it) }
    }

    override fun post(): IEvent {
        return this.also { EventBus.post(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OspSkuInfoChangeEvent) return false

        if (aggregationOrderModule != other.aggregationOrderModule) return false

        return true
    }

    override fun hashCode(): Int {
        return aggregationOrderModule.hashCode()
    }

    override fun toString(): String {
        return "OspSkuInfoChangeEvent(aggregationOrderModuleVO=$aggregationOrderModule)"
    }
}
