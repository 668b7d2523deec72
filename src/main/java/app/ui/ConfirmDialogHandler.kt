/*
 * Routes a kit view's load-error, render and page-start events to one of two dialog hosts, chosen
 * by kind: 0 treats host as SupportReceiptDialog, 1 as SparkPopupDialog2, and any other kind falls
 * back to AbsKitHandler. A load error sets the host's loadFailed flag, notifies its callback, then
 * dismisses and cleans up the dialog. Both render paths return early once loadFailed is set, so a
 * dialog that failed to load is never shown afterwards. The host is untyped, so a kind that
 * doesn't match the host's real class throws ClassCastException at the first cast.
 */
package app.ui

import kotlin.jvm.internal.AwS557S0100000_30

class ConfirmDialogHandler(var host: Any, val kind: Int) : AbsKitHandler() {
    override fun onLoadErrorInfo(kitView: KitView, url: String?, loadError: LoadError?) {
        when (kind) {
            0 -> onLoadErrorReceipt(kitView, url, loadError)
            1 -> onLoadErrorPopup(kitView, url, loadError)
            else -> super.onLoadErrorInfo(kitView, url, loadError)
        }
    }

    override fun onRender(kitView: KitView?) {
        when (kind) {
            0 -> onRenderReceipt()
            1 -> onRenderPopup()
            else -> super.onRender(kitView)
        }
    }

    override fun onPageStart(kitView: KitView?, url: String?) {
        when (kind) {
            // A receipt dialog is disposed whenever a new page starts loading, while popups ignore
            // page starts.
            0 -> disposeDialog()
            1 -> Unit
            else -> super.onPageStart(kitView, url)
        }
    }

    fun onLoadErrorReceipt(kitView: KitView, url: String?, loadError: LoadError?) {
        val supportReceiptDialog = host as SupportReceiptDialog
        // Set before dismissing so that a later onRenderReceipt call returns early instead of
        // showing the dialog.
        supportReceiptDialog.loadFailed = true
        val incentiveCallback = supportReceiptDialog.callbacks.incentiveCallback
        if (incentiveCallback != null) {
            incentiveCallback.onPreDismiss()
        }
        val dialog = host as SupportReceiptDialog
        dialog.dismiss()
        DialogUtils.cleanup(dialog)
    }

    fun onLoadErrorPopup(kitView: KitView, url: String?, loadError: LoadError?) {
        val sparkPopupDialog2 = host as SparkPopupDialog2
        sparkPopupDialog2.loadFailed = true
        val popupCallback = sparkPopupDialog2.callbacks.popupCallback
        if (popupCallback != null) {
            // The popup callback needs a non-null loadError here: the !! throws before dismiss and
            // cleanup run.
            popupCallback.onError(loadError!!.errorCode)
        }
        val dialog = host as SparkPopupDialog2
        dialog.dismiss()
        DialogUtils.cleanup(dialog)
    }

    fun onRenderReceipt() {
        val host = host as SupportReceiptDialog
        if (host.loadFailed) {
            return
        }
        // When the dialog is not yet readyToShow, rendering only signals onPreShow and leaves the
        // showing to other code.
        if (host.readyToShow) {
            // No show is attempted while the activity is finishing or the dialog is already
            // visible, but onPreShow below still fires.
            if (!host.activity.isFinishing && !host.isShowing) {
                val callToken = ApiCallToken("dzBzEgAjS8/YVFkiQFyQafke3hNgW94d+Ig8oW0KOtmCtBxj3a1SaOsNO4GhgoWdz/gcTkRBi7WEAdL9OdFG", null)
                val interceptor = ApiCallInterceptor()
                val args = arrayOf<Any?>()
                // "()V" is the JVM descriptor of show's no-argument void signature, passed along
                // with the token to both interceptor calls.
                val callContext = ApiCallContext(false, "()V", callToken)
                // The interceptor may take over the call, in which case show() is skipped
                if (interceptor.beforeCall(300000, "com/bytedance/touchpoint/ui/popup/ResizableDialog", "show", host, args, "void", callContext).intercepted) {
                    // The last afterCall flag records whether show() actually ran: false when
                    // intercepted, true after a real show.
                    interceptor.afterCall(300000, "com/bytedance/touchpoint/ui/popup/ResizableDialog", "show", null, args, host, callContext, false)
                } else {
                    host.show()
                    interceptor.afterCall(300000, "com/bytedance/touchpoint/ui/popup/ResizableDialog", "show", null, args, host, callContext, true)
                }
                // onShow fires whether or not the interceptor took over, and it comes before
                // onPreShow in this branch.
                val incentiveCallback = host.callbacks.incentiveCallback
                if (incentiveCallback != null) {
                    incentiveCallback.onShow()
                }
            }
            val incentiveCallback2 = host.callbacks.incentiveCallback
            if (incentiveCallback2 != null) {
                incentiveCallback2.onPreShow()
            }
        } else {
            val incentiveCallback3 = host.callbacks.incentiveCallback
            if (incentiveCallback3 != null) {
                incentiveCallback3.onPreShow()
            }
        }
    }

    fun onRenderPopup() {
        val host = host as SparkPopupDialog2
        if (host.loadFailed) {
            return
        }
        // dismissPending is set on every render that did not fail, even when showByClient is false
        // and nothing else happens.
        host.dismissPending = true
        if (host.showByClient) {
            if (host.readyToShow) {
                // A ready dialog goes straight to tryShow, and onPreShow is skipped.
                host.tryShow()
                return
            }
            val popupCallback = host.callbacks.popupCallback
            if (popupCallback != null) {
                popupCallback.onPreShow()
            }
        }
    }

    fun disposeDialog() {
        val supportReceiptDialog = host as SupportReceiptDialog
        try {
            // Any exception from runSafely is swallowed, but the cast above sits outside the try,
            // so a wrong host type still throws.
            SafeGuardRunner.runSafely(AwS557S0100000_30(supportReceiptDialog, 1279))
        } catch (e: Exception) {
        }
    }
}
