/*
 * Shows a location permission prompt without any cert-token checks. An allow callback gets a
 * non-cancelable alert dialog whose bound handler receives the click time, activity, callback and
 * request context. Without an allow callback, a dialog built from the content, or from a default
 * string when the content is empty, is kept so that cancel can dismiss it.
 */
package app.ui

import android.app.Activity
import android.text.TextUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import kotlin.jvm.internal.AwS17S0300100_22

class PermissionRequestHandlerBasic(
    val activity: Activity,  // Activity
    val requestContext: LocationRequestContext
) : DialogCallbackBase() {
    var pendingTask: BlurredGiftCardView? = null

    override fun show(
        onAllow: ActionCallback38?,
        onBlock: ActionCallback38?,
        iconUrl: String?,
        content: String?,
        deactivationType: String?
    ) {
        // Taken before the dialog is built and passed to the bound handler as its start time.
        val clickTime = System.currentTimeMillis()
        if (onAllow != null) {
            val dialog = AlertDialogBuilder(this.activity)
            dialog.setTitle2(activity.resources.getString(R.string.u2r))
            dialog.setMessage(content)
            dialog.cancelable = false
            DialogUtils.bind(dialog, AwS17S0300100_22(
                clickTime,
                activity,
                onAllow,
                requestContext,
                3
            ))
            CoinTaskDialog(dialog).show()
        } else {
            var dialogContent = content
            if (TextUtils.isEmpty(content)) {
                dialogContent = activity.getString(R.string.q5k)
            }
            // The service lookup may give null, and in that case the call is skipped.
            pluggableSpi(ILocationBaseServiceForMT::class.java)?.LJJIIZ(activity)

            this.pendingTask = PermissionDialogFactory.create(activity, dialogContent)
        }
    }

    override fun cancel() {
        this.pendingTask?.let { it.dismiss() }
    }
}
