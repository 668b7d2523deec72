/*
 * Waits two seconds, then re-enables long clicks on the given message-request view, inside begin
 * and end trace calls.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun messageRequestClickResetJob(view: View) {
    TraceLogger.begin("MessageRequestCellActionHandler@a31b.onClick\$1")
    delay(2000L)
    view.isLongClickable = true
    TraceLogger.end("MessageRequestCellActionHandler@a31b.onClick\$1")
}
