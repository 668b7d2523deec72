/*
 * Follows one pointer through a gesture. It waits for the first down and records that pointer's id
 * and position on the handler. Then, on each later event, it keeps tracking that pointer while it
 * stays pressed, or moves to another pressed pointer, until none remain.
 */
package app.ui

class OverscrollPointerInputCollector(private val handler: PointerInputHandler) {
    suspend fun collect(gestureScope: GestureScope) {
        GestureDetector2.awaitPointerEvent(gestureScope, false, DispatcherSet.Main).also {
            handler.activeId = it.id
            handler.position = it.position
            var awaitPointerEvents = gestureScope.awaitPointerEvents(DispatcherSet.Main)
            while (true) {
                val pressedChanges = ArrayList<AnimationHandle3>(awaitPointerEvents.list.size)
                val iterator = awaitPointerEvents.list.listIterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() as AnimationHandle3
                    if (next.pressed) {
                        pressedChanges.add(next)
                    }
                }
                // The tracked pointer wins while it is still pressed; otherwise the last pressed
                // change takes over. For example, if pointer 3 lifts while 5 and 7 stay down, 7
                // becomes active.
                val selected = pressedChanges.firstOrNull { isSamePointer(it.id, handler.activeId) } ?: pressedChanges.lastOrNull()
                if (selected != null) {
                    handler.activeId = selected.id
                    handler.position = selected.position
                }
                // The loop only ends once no pointer is pressed: activeId is reset to -1 and
                // position keeps the last value it got.
                if (pressedChanges.isEmpty()) {
                    handler.activeId = -1L
                    return
                }
                awaitPointerEvents = gestureScope.awaitPointerEvents(DispatcherSet.Main)
            }
        }
    }
}
