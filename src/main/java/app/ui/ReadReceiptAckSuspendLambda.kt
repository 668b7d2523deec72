/*
 * Shows the msg_read_status_notice popup for the DM chat, then signals completion to k, both
 * inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse

suspend fun readReceiptAckSuspendLambda(k: CompletionSink<BaseResponse>) {
    TraceSection.begin("ReadReceiptHelper@c6f4.acknowledgeNoticeRead\$1\$1")
    ServiceLocator.getIMService(false).imPopupService.showPopup(2, "msg_read_status_notice", "dm_chat", null)
    k.onComplete()
    TraceSection.end("ReadReceiptHelper@c6f4.acknowledgeNoticeRead\$1\$1")
}
