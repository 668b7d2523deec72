package app.ui

import android.view.View

suspend fun messageRequestClickResetJob(view: View) {
    TraceLogger.begin("MessageRequestCellActionHandler@a31b.onClick\$1")
    // Long-click is turned back on 2000 ms after the click.
    DelayHelper2.delay(2000L)
    view.isLongClickable = true
    TraceLogger.end("MessageRequestCellActionHandler@a31b.onClick\$1")
}
