/*
 * On entering a chat, waits the configured enter delay, resets the manager's processor and only
 * then processes all queued tasks.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.api.ChatRoomAdaptiveRequestManagerImpl

class EnterChatAction(private val manager: ChatRoomAdaptiveRequestManagerImpl) {
    suspend fun run() {
        TraceLogger.begin("ChatRoomAdaptiveRequestManagerImpl@8a72.onEnterChat\$1")
        DelayHelper2.delay(manager.config.enterDelay)
        manager.processor.reset()
        manager.processAllTasks()
        TraceLogger.end("ChatRoomAdaptiveRequestManagerImpl@8a72.onEnterChat\$1")
    }
}
