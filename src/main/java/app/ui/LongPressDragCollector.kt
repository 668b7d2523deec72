/*
 * Runs one long-press-then-drag gesture: it waits for a down, then a long press by that same
 * pointer, reports the start position, forwards each drag change with its amount, and finishes
 * with onDragEnd or onDragCancel.
 */
package app.ui

import java.util.concurrent.CancellationException

private suspend fun longPressDragCollector(
    gestureScope: GestureScope,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (AnimationHandle3, Offset) -> Unit
) {
    // a cancelled gesture reports onDragCancel before the cancellation goes on
    try {
        val startDown = GestureDetector2.await(gestureScope, false, Dispatcher.Main)
        val dragUntilTouchChange = DetectDragGestures.awaitLongPress(
            gestureScope,
            startDown.id
        ) ?: return
        onDragStart(dragUntilTouchChange.position)
        val drag = DetectDragGestures.dragAfterLongPress(
            gestureScope,
            dragUntilTouchChange.id
        ) { change, dragAmount ->
            onDrag(change, dragAmount)
        }
        // On a true result, changes still pressed in the current event are consumed before
        // onDragEnd; a false result reports onDragCancel instead.
        if (drag) {
            gestureScope.currentEvent.changes.forEach { change ->
                if (PointerUtils.isPressed(change)) {
                    change.consume()
                }
            }
            onDragEnd()
        } else {
            onDragCancel()
        }
    } catch (e: CancellationException) {
        onDragCancel()
        throw e
    }

}
