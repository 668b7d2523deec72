/*
 * Suspends until a pointer event arrives in which every change is pressed, unconsumed and inside
 * bounds, then returns that event's first change; every other event is ignored and the wait
 * continues.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

internal suspend fun awaitDownPointer(scope: GestureScope): AnimationHandle3 {
    while (true) {
        val event = scope.awaitPointerEvents(DispatcherSet.Main)
        val type = event.type
        // If the event type shares no bit with 0x42, the event is skipped without looking at its
        // changes.
        if ((type and 0x42) != 0) {
            val list = event.changes
            var i = 0
            var skip = false
            val size = list.size
            // Return the first change only once every change is down, unconsumed and in bounds
            while (true) {
                if (i >= size) break
                val change = ListProtector.get(list, i)
                if (change.isConsumed() || change.outOfBounds || !change.isDown) {
                    skip = true
                    break
                }
                i++
            }
            if (!skip) {
                return ListProtector.get(event.changes, 0)
            }
        }
    }
}
