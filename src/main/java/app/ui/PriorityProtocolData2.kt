/*
 * Wraps a priority protocol together with its GlobalComponentData, a priority index and mutable
 * state flags that the observer and maker read and set. Equality and hashing depend only on the
 * protocol, and ordering depends only on priorityIndex.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.GlobalComponentData
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import java.util.concurrent.atomic.AtomicBoolean

class PriorityProtocolData2<T : ComponentPriorityProtocol>(
    val protocol: T,
    val priorityData: GlobalComponentData,
    var priorityIndex: Int
) : Comparable<Any> {
    val executed = AtomicBoolean(false)


    /**
     * ComponentResultObserver uses this to choose between the ready and not-ready branches.
     */
    var isPending: Boolean = false

    var isResolved: Boolean = false

    // 返回出来后是否可以展示
    var isDisplayable: Boolean? = null

    // 是否被禁止展示
    var isSkipped: Boolean = false


    var isCancelled: Boolean? = null

    var isPendingSkipped: Boolean? = null

    var extraTag: String = ""

    var extraLabel: String = ""

    var extraInfo: String = ""

    /**
     * This matches equals, so two wrappers of one protocol share a hash.
     */
    override fun hashCode(): Int {
        return protocol.hashCode()
    }

    /**
     * This never returns 0. Equal indices give 1 both ways, and 2 against 5 gives -1. Any other
     * type throws ClassCastException.
     */
    override fun compareTo(other: Any): Int {
        other as PriorityProtocolData2<*>
        val needSortWithIndex = this.priorityIndex >= other.priorityIndex
        return if (needSortWithIndex) {
            1
        } else {
            -1
        }
    }

    override fun equals(other: Any?): Boolean {
        // A non-wrapper is compared as null, so it never equals a wrapper whose protocol is
        // non-null.
        return this.protocol == if (other is PriorityProtocolData2<*>) {
            other.protocol
        } else {
            null
        }
    }

    override fun toString(): String {
        return StringBuilderCache.release(
            StringBuilderCache.obtain()
                .append("PriorityProtocolData(priorityProtocol=")
                .append(this.protocol)
                .append(", priorityData=")
                .append(this.priorityData)
                .append(", priorityIndex=")
                .append(this.priorityIndex)
                .append(')')
        )
    }

    val lazyDelegate = lazy(FeedDebugFactory())
}
