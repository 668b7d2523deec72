/*
 * Waits two seconds, then re-enables long clicks on the given view, inside begin and end trace
 * calls.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun singleChatClickResetJob(view: View) {
    TraceLogger.begin("SingleChatCellActionHandler@16da.onClick\$1")
    delay(2000L)
    view.isLongClickable = true
    TraceLogger.end("SingleChatCellActionHandler@16da.onClick\$1")
}
