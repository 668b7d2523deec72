/*
 * Tells the observer when the first pointer goes down, then waits through every later event and
 * tells it again once that same pointer is no longer pressed.
 */
package app.ui

public suspend fun `DownAndDragGestureSuspend`(
    state: PointerInputScope,
    observer: LongPressObserver
) {
    AwaitDownAndDrag.awaitDownAndDrag(state) {
        val downId = AwaitPointerEvent.awaitFirstDown(this, false, PointerPass.Main)
        observer.onStart()
        var currentEvent = awaitChanges(PointerPass.Main)
        while (currentEvent.changes.any { isSamePointer(it.id, downId.id) && it.pressed }) {
            currentEvent = awaitChanges(PointerPass.Main)
        }
        observer.onStop()
    }
}
