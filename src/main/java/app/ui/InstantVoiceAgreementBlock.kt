/*
 * Runs the agreement step on the default dispatcher, hides the view's web view if present, then
 * reloads the landing page for the view's current state.
 */
package app.ui

suspend fun InstantVoiceAgreementBlock(view: InstantVoiceCloneView) {
    TraceSection.begin("InstantVoiceCloneView@888c.initAgreeMentDetailPage$3$1")
    withContext(Dispatchers2.defaultDispatcher) { AgreementStateCoroutine() }
    val webView = view.webView
    if (webView != null) {
        ViewUtils2.setVisibility(webView, 8)
    }
    val coroutineScope = view.coroutineScope
    val main = Dispatchers2.mainDispatcher
    val io = IoDispatcher.dispatcher
    // This is launched on the I/O dispatcher and not awaited, so the trace section can end before
    // the landing page is chosen.
    launch(coroutineScope, io) { InstantVoiceLandPageBlock(view, false) }
    TraceSection.end("InstantVoiceCloneView@888c.initAgreeMentDetailPage$3$1")
}
