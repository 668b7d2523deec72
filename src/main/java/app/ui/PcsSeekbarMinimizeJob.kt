/*
 * After a five-second wait, minimizes the seekbar on the main dispatcher, between trace markers.
 */
package app.ui

suspend fun PcsVideoSeekbarView.tryMinimizeSeekbar() {
    TraceLogger.begin("PcsVideoSeekbarView@3e6a.tryMinimizeSeekbar$1")
    delay(5000L)
    withMainDispatcher {
        minimizeSeekbar()
    }
    TraceLogger.end("PcsVideoSeekbarView@3e6a.tryMinimizeSeekbar$1")
}
