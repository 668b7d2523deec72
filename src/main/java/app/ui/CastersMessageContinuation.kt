/*
 * Handles a message by telling the casters widget to refresh its casters list, between trace
 * markers.
 */
package app.ui

import com.bytedance.android.livesdk.programmedlive.ui.CastersWidget

suspend fun castersMessageContinuation(
    widget: CastersWidget,
) {
    TraceLogger.begin("CastersWidget@cbe4.onMessage$1$1")
    widget.updateCastersList()
    TraceLogger.end("CastersWidget@cbe4.onMessage$1$1")
}
