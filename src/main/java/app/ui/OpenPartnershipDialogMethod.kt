/*
 * Bridge handler that opens a partnership webview dialog from the url, title and description in
 * the request. It needs a HostActivity context for its fragment manager. Errors are reported by
 * code: -1 when there is no context, -2 for any other context type, and -3 when an exception is
 * thrown.
 */
package app.ui

import android.os.Bundle
import com.bytedance.android.livesdk.browser.jsbridge.idlmethod.impl.GamePartnershipWebviewDialog
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

internal class OpenPartnershipDialogMethod : GamePartnershipPopupMethodBase() {
    override fun handle(
        param: GamePartnershipPopupParams,
        callback: CompletionBlock<GamePartnershipPopupResult>,
        type: BridgeType,
    ) {
        val ctx = IBridgeSdkContext?.context
        if (ctx == null) {
            callback.onError(-1)
            return
        }

        try {
            if (ctx is HostActivity) {
                val pageId = GamePartnershipWebviewDialog._pnsPageId
                val url = param.url
                val title = param.title
                val description = param.desc

                GamePartnershipWebviewDialog().apply {
                    arguments = Bundle().apply {
                        this.putString("arg_url", url)
                        this.putString("arg_title", title)
                        this.putString("arg_desc", description)
                    }
                    // Showing is posted to the main thread, so the success callback below does not
                    // wait for the dialog to appear.
                    runOnMainThread { show(ctx.supportFragmentManager, "GamePartnershipWebviewDialog") }
                }
                callback.onSuccess(ModelFactory.create(GamePartnershipPopupResult::class.java, null), "")
            } else {
                callback.onError(-2)
            }
        } catch (e: Exception) {
            callback.onError(-3)
        }
    }
}
