/*
 * Marks every change of every incoming pointer event consumed, for as long as the surrounding
 * pointer-input coroutine runs.
 */
package app.ui

class ConsumeAllTouchesJob() : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        consumeAll(pointerScope)
    }

    private suspend fun consumeAll(inputScope: AwaitPointerEventScope) {
        TraceLogger.begin("FullWidthEffectCarouselScene@94d7.consumeAllTouches\$1\$1")
        // There is no exit condition, so the loop ends only when the awaiting coroutine is
        // cancelled.
        while (true) {
            val awaitChanges = inputScope.awaitPointerEvent(DispatcherSet.Main)
            val iterator = awaitChanges.changes.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                item.consume()
            }
        }
    }
}
