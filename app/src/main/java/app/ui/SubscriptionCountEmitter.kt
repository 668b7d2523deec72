package app.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

// Waits for at least one subscriber before emitting.
suspend fun emitWhileSubscribed(sharedFlow: MutableSharedFlow<Any?>, eventData: Any?) {
    if (sharedFlow.subscriptionCount.value > 0) {
        sharedFlow.emit(eventData)
    } else {
        // Suspends until a subscriber is seen, so emit never runs while the count is zero.
        sharedFlow.subscriptionCount.first { it > 0 }
        sharedFlow.emit(eventData)
    }
}
