/*
 * Waits on resumeState.awaitResume between matching trace begin and end calls.
 */
package app.ui

suspend fun resumePopupWeaver(resumeState: GestureCountdownState) {
    TraceLogger.begin("PopupWeaver@4083.resume\$1")
    resumeState.awaitResume()
    TraceLogger.end("PopupWeaver@4083.resume\$1")
}
