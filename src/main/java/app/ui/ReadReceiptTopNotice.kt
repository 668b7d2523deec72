/*
 * Shows a read receipt banner at the top of the chat for one notice code. shouldShow passes in
 * debug mode or when ReadReceiptRules enables the code. createView clears topView, adds a styled
 * ReadReceiptView that reports dismissal to callback, raises a stored show count, and keeps the
 * view in a field so dismissView can dismiss it.
 */
package app.ui

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.jvm.internal.AwS152S1100000_10

class ReadReceiptTopNotice(
    val topView: ChatTopTipView,
    val callback: ChatNoticeCallbackA
) : AbstractSingleNoticeHandler<ChatNoticeTaskWrapper>(ChatNoticeType.READ_RECEIPT_TOP) {

    var view: ReadReceiptView? = null

    override suspend fun shouldShow(f: ChatNoticeTaskWrapper): Boolean =
        noticeConfig.isDebugMode() || ReadReceiptRules.isEnabled((f as NoticeDismissInfo).notice.noticeCode ?: "")

    override fun createView(f: ChatNoticeTaskWrapper): Any {
        // A null code becomes an empty string, used for both the style and the callback reports.
        val code = (f as NoticeDismissInfo).notice.noticeCode ?: ""
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(topView, null)
        topView.removeAllViews()
        val style = ReadReceiptRules.styleFor(code)
        return ReadReceiptView(topView.context).apply {
            setStyle(style)
            setOnDismissEventListener(
                AwS152S1100000_10(callback, code, 27)
            )
            topView.addView(this)
            // Count the showings; from the third one on the callback is told
            val num = PrefsHelper.keva()
                .getInt(PrefsHelper.key(), 0) + 1
            PrefsHelper.keva().storeInt(
                PrefsHelper.key(),
                num
            )
            // With nothing stored, the first show writes 1. The key takes no code, so one count is
            // shared by all codes.
            if (num >= 3) {
                callback.onResult(
                    2,
                    code
                )
            }
            updateVisibility(
                topView,
                0
            )
            this@ReadReceiptTopNotice.view = this
        }
    }

    override fun dismissView() {
        view?.dismiss()
    }
}
