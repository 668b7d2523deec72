package app.ui

class AwaitSecondDown(
    private val scope: GestureScope,
    private val down: AnimationHandle3,
) {
    suspend fun run(): AnimationHandle3 {
        scope.viewConfiguration.reset()
        // Ignore downs arriving earlier than 40 ms after the first one.
        val timeout = down.timestamp + 40
        var event: AnimationHandle3
        // Events stamped before the cutoff are dropped. The first at or after it is returned
        // whatever its kind.
        do {
            event = GestureDetector2.awaitPointerEvent(scope, true, DispatcherSet.Main)
        } while (event.timestamp < timeout)
        return event
    }
}
