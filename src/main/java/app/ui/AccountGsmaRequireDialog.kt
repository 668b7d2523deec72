/*
 * Builds and shows an alert whose title and message fall back to string resources when they are
 * null or empty, with an optional clickable link spliced into the message. The popup framework
 * calls buildDialog to make the AlertDialog, then showRootView to show it and return its decor
 * view. If showing fails, showPopupFailed passes the failure to the superclass and runs the cancel
 * callback. Results leave the dialog only through the three constructor callbacks: tapping the
 * link runs onConfirm, cancelling runs onCancel, and the actions bound by DialogActionBinder run
 * onDismiss.
 */
package app.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

@PopupName("account_gsma_require_dialog")
class AccountGsmaRequireDialog(
    private val host: HostActivity,
    private val title: String?,
    private val message: String?,
    private val linkText: String?,
    private val linkUrl: String?,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit,
) : GlobalStandardPopupTask() {

    override fun buildDialog(request: PopupRequest): Any? {
        val alertBuilder = AlertDialogBuilder(host)
        alertBuilder.setTitle(title?.takeIf { it.isNotEmpty() }
            ?: host.getString(R.string.jlg))
        var msgString: CharSequence = message?.takeIf { it.isNotEmpty() }
            ?: host.getString(R.string.jle)

        // Both link parts must be non-null for the link to be added; otherwise the message is
        // shown as plain text and any placeholder stays in it.
        if (linkText != null && linkUrl != null) {
            val clickableString =
                SpanBuilder().apply {
                    text = linkText
                    setTextStyle(1)
                    underline = false
                    setColor(42)
                    onClick = {
                        onConfirm.invoke()
                    }
                }.build(host)
            val finalString = SpannableString(clickableString)
            val makeContent = SpannableStringBuilder(msgString).also { mspannable ->
                msgString.indexOf(WEBSITE_PATTERN).takeIf { it != -1 }?.let {
                    mspannable.replace(it, it + WEBSITE_PATTERN.length, finalString)
                }
            }
            msgString = SpannableString.valueOf(makeContent)
        }
        alertBuilder.setMessage(msgString)
        alertBuilder.hasCancel = true
        DialogActionBinder.bind(alertBuilder) { onDismiss.invoke() }
        alertBuilder.setOnCancelAction { onCancel.invoke() }
        return AlertDialog(alertBuilder)
    }

    override fun getPriority() = 0

    override fun getPopupParams(): PopupRequest {
        return PopupRequest(host, host, null)
    }

    override fun showPopupFailed(errorCode: Int, reason: String) {
        super.showPopupFailed(errorCode, reason)
        onCancel.invoke()
    }

    override fun showRootView(baseAlertDialog: Any, request: PopupRequest): View? =
        (baseAlertDialog as BaseAlertDialog)
            .showDialog().window?.decorView

    companion object {
        private const val WEBSITE_PATTERN = "{s_link}"
    }
}
