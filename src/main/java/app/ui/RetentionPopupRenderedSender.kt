/*
 * Reports that the retention popup rendered through the fragment's bnplModel, without parameters;
 * nothing is sent when bnplModel is null.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.BaseVerifyFragment

internal suspend fun sendVerifyEventOnRetentionPopupRendered(fragment: BaseVerifyFragment) {
    TraceLogger.begin("BaseVerifyFragment@4f77.sendVerifyEventOnRetentionPopupRendered\$1")
    fragment.bnplModel?.sendEvent(VerifyEvent.RETENTION_PAGE_RENDERED.eventName, null)
    TraceLogger.end("BaseVerifyFragment@4f77.sendVerifyEventOnRetentionPopupRendered\$1")
}
