/*
 * Measures how far the pointer has moved from its first down: the ref's drag offset is zeroed on
 * down, then set once from the first event whose changes are all pressed.
 */
package app.ui

private suspend fun dragDirectionObserver(
    scope: PointerInputScope,
    feedItemState: FeedItemRef
) {
    scope.awaitDownAndDrag {
        val offset = GestureDetector2.await(this, false, Dispatcher.Initial)
        feedItemState.dragOffset.value = Offset.Zero
        var changeToConsume: AnimationHandle3? = null
        while (changeToConsume == null) {
            val onDragEvent = awaitPointerEvent(Dispatcher.Initial)
            if (onDragEvent.changes.all(PointerUtils::isPressed)) {
                changeToConsume = onDragEvent.changes[0]
            }
        }
        // Example: a down at (10, 20) and that change at (15, 50) store (5, 30).
        feedItemState.dragOffset.value = changeToConsume.position - offset.position
    }
}
