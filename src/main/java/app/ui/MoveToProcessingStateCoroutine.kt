package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * 从给定状态切到处理中状态的协程体
 */
fun moveToProcessingStateCoroutine(buffer: SingleInboxMessageReceiveBuffer,
        state: ReceiveState): suspend CoroutineScope.() -> Unit = {
    buffer.transitionFrom(state)
}
