package app.ui

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The context that the chat list's actor runs in: one coroutine at a time, so that its updates
 * to the list stay in order.
 */
object ChatListActorDispatcher {
    @JvmField
    val chatListContext: Lazy<CoroutineContext> = lazy { Dispatchers.Default.limitedParallelism(1) }
}
