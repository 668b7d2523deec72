/*
 * Reports a retention popup button press through the fragment's bnplModel, passing the caller's
 * string under key "extra"; nothing is sent when bnplModel is null.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.BaseVerifyFragment

internal suspend fun sendVerifyEventOnRetentionPopupButtonsPressed(fragment: BaseVerifyFragment, extra: String) {
    TraceLogger.begin("BaseVerifyFragment@4f77.sendVerifyEventOnRetentionPopupButtonsPressed\$1")
    val params = mutableMapOf("extra" to extra)
    fragment.bnplModel?.sendEvent(VerifyEvent.RETENTION_PAGE_CLICK.eventName, params)
    TraceLogger.end("BaseVerifyFragment@4f77.sendVerifyEventOnRetentionPopupButtonsPressed\$1")
}
