/*
 * Waits two seconds, then re-enables long clicks on the given view, inside begin and end trace
 * calls.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun botChatClickResetJob(view: View) {
    TraceLogger.begin("BotChatCellActionHandler@74e1.onClick\$1")
    delay(2000L)
    view.isLongClickable = true
    TraceLogger.end("BotChatCellActionHandler@74e1.onClick\$1")
}
