/*
 * Drains the manager's deferred queue. Each DeferredBlock is launched in its own coroutine on the
 * given context, with a pause of the configured poll delay after each launch.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.api.ChatRoomAdaptiveRequestManagerImpl

class DeferredBlockDrainer(private val manager: ChatRoomAdaptiveRequestManagerImpl) {
    suspend fun run(backgroundScope: CoroutineContextHolder) {
        TraceLogger.begin("ChatRoomAdaptiveRequestManagerImpl@8a72.processAllTasks\$1")
        while (manager.deferredQueue.isNotEmpty()) {
            // A null poll ends the loop even though the emptiness check passed.
            val element = manager.deferredQueue.poll() ?: break
            CoroutineLauncher6.launch(
                context = backgroundScope,
                block = DeferredBlockRunner(element),
            )
            DelayHelper2.delay(manager.config.pollDelay)
        }
        TraceLogger.end("ChatRoomAdaptiveRequestManagerImpl@8a72.processAllTasks\$1")
    }
}
