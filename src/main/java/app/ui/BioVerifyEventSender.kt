/*
 * Picks one of three verification events from the page-enter text and sends it through the model's
 * session, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.bio.BioVerifyViewModel

internal suspend fun sendVerifyEvent(model: BioVerifyViewModel, verifyPageEnterText: String?) {
    TraceLogger.begin("BioVerifyViewModel@d5f8.sendVerifyEvent\$1")
    // Null or empty text means rendered, exactly "PASS" means a successful close, anything else a
    // plain close; nothing is sent without a session.
    when {
        verifyPageEnterText.isNullOrEmpty() -> model.verifySession?.sendEvent(VerifyEvent.PAGE_RENDERED.eventName, null)
        verifyPageEnterText == "PASS" -> model.verifySession?.sendEvent(VerifyEvent.VERIFY_SUCCEEDED_PAGE_CLOSED.eventName, null)
        else -> model.verifySession?.sendEvent(VerifyEvent.PAGE_CLOSED.eventName, null)
    }
    TraceLogger.end("BioVerifyViewModel@d5f8.sendVerifyEvent\$1")
}
