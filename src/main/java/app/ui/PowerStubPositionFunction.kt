/*
 * Computes how many items precede the host stub in the adapter, then passes that offset together
 * with the position to the binder's bindPosition.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerAdapter
import kotlin.Unit
import kotlin.jvm.functions.Function2

class PowerStubPositionFunction(
    private val adapter: PowerAdapter,
    private val cellRegistry: BaseCellRegistry
) : Function2<Int, Int, Any?> {
    override fun invoke(index: Int, position: Int): Any? {
        val binder: FeedViewTypeBinder = adapter.LLJ.value
        // The offset stays at -1 when the registry has no host stub.
        var before = -1
        val hostStub = cellRegistry.host
        if (hostStub != null) {
            val iterator = adapter.LLLLILI().iterator()
            before = 0
            while (iterator.hasNext()) {
                val stub = iterator.next()
                if (stub == hostStub) {
                    break
                }
                // The offset sums the LLJJI sizes of the stubs before the host; for example, stubs
                // of sizes 3 and 2 ahead of it give 5. If the host is never found, the offset is
                // the sum over all stubs.
                before += stub.LLJJI.size
            }
        }
        binder.bindPosition(before, position)
        // The index argument is not used, and the result is always Unit.
        return Unit
    }
}
