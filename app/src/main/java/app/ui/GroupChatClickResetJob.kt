/*
 * Waits two seconds, then re-enables long clicks on the given view, inside begin and end trace
 * calls.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun groupChatClickResetJob(view: View) {
    TraceLogger.begin("GroupChatCellActionHandler@dd9a.onClick\$1")
    delay(2000L)
    view.isLongClickable = true
    TraceLogger.end("GroupChatCellActionHandler@dd9a.onClick\$1")
}
