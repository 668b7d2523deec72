package app.ui

import com.ss.android.ugc.tools.chat.message.cell.regeneratecell.RegenerateAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Start the button timeout detection task. Set the button to not display if the timeout period is exceeded.
 */
internal suspend fun CoroutineScope.startTimerJob(message: ChatMessage4, assem: RegenerateAssem) {
    // Detection logic
    while (isActive) {
        // The check repeats every second until the scope is cancelled, so visibility follows the
        // configured interval within about a second.
        val timeout = TimeProvider.currentTime() - message.createdAt >
                AiChatConfig.current().retryEnableIntervalInHours * 60 * 60 * 1000L
        assem.setButtonVisible(!timeout)
        delay(1000)
    }
}
