/*
 * Orders publish option cells within one PublishPosition by looking up each cell's key in a
 * per-position map of rank values produced by OptionOrder.record. The six maps are built lazily on
 * first read, without locking, so the resolver is meant for use from one thread. compare selects
 * the map for the given position, compares the two ranks numerically, and falls back to 0, after
 * logging, when either key has no rank.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService

class OptionOrderResolver : OptionOrderSource {

    /**
     * Built only on first read; LazyThreadSafetyMode.NONE skips synchronization, so concurrent
     * first reads could each run OptionOrder.record.
     */
    val positionLOrders: Map<Int, Int> by lazy(LazyThreadSafetyMode.NONE) {
        OptionOrder.record(this, PublishPosition.PositionLType)
    }

    val positionMOrders: Map<Int, Int> by lazy(LazyThreadSafetyMode.NONE) {
        OptionOrder.record(this, PublishPosition.PositionMType)
    }

    val advancedOrders: Map<Int, Int> by lazy(LazyThreadSafetyMode.NONE) {
        OptionOrder.record(this, PublishPosition.AdvancedType)
    }

    val subpageOrdersA: Map<Int, Int> by lazy(LazyThreadSafetyMode.NONE) {
        OptionOrder.record(this, PublishPosition.SubpageTypeA)
    }

    val subpageOrdersB: Map<Int, Int> by lazy(LazyThreadSafetyMode.NONE) {
        OptionOrder.record(this, PublishPosition.SubpageTypeB)
    }

    val videoPostOrders: Map<Int, Int> by lazy(LazyThreadSafetyMode.NONE) {
        OptionOrder.record(this, PublishPosition.VideoPostType)
    }

    var lastIndex = 0

    override fun compare(
        cell1: CellKey,
        cell2: CellKey,
        type: PublishPosition
    ): Int {
        // Both keys are looked up in the same map, so ranks are only ever compared within one
        // position; any position other than these six throws instead of returning an order.
        val (o1, o2) = when (type) {
            PublishPosition.AdvancedType -> Pair(
                advancedOrders[cell1.key],
                advancedOrders[cell2.key]
            )

            PublishPosition.PositionMType -> Pair(
                positionMOrders[cell1.key],
                positionMOrders[cell2.key]
            )

            PublishPosition.PositionLType -> Pair(
                positionLOrders[cell1.key],
                positionLOrders[cell2.key]
            )

            PublishPosition.SubpageTypeA -> Pair(
                subpageOrdersA[cell1.key],
                subpageOrdersA[cell2.key]
            )

            PublishPosition.SubpageTypeB -> Pair(
                subpageOrdersB[cell1.key],
                subpageOrdersB[cell2.key]
            )

            PublishPosition.VideoPostType -> Pair(
                videoPostOrders[cell1.key],
                videoPostOrders[cell2.key]
            )

            else -> {
                throw IllegalStateException("Unsupported position: $type")
            }
        }
        // Example: ranks 3 and 7 give 3.compareTo(7), a negative value, so cell1 sorts before
        // cell2.
        if (o1 != null && o2 != null) {
            return o1.compareTo(o2)
        }
        // When either rank is null the method returns 0, making the two cells compare as equal
        // instead of failing the sort.
        PublishOptionLogger.log("option(${cell1.key}) index=$o1 or option(${cell2.key}) index=$o2 order is not registered in position($type)")
        val service = ServiceManager.get().getService(IToolsDebugGpService::class.java)
        service.isOpen()
        return 0
    }
}
