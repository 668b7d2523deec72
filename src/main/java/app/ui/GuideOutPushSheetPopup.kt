/*
 * Bottom-sheet popup for the out-push guide, built on a global popup task: createSheet wraps
 * dialogView in a cancelable sheet, onShowSuccess notifies the view and callback and picks a UI
 * path, and showPopupFailed reports popup_manager_filtered.
 */
package app.ui

@PopupKey("inbox_guide_user_out_push")
class GuideOutPushSheetPopup(
    private val activity: HostActivity,
    private val dialogView: GuideOutPushDialogView,
    private val configListener: PopupConfigListener,
    private val callback: PopupResultCallback2?,
) :
    GlobalStandardPopupTask() {
    private val priority = 500

    override fun onShowSuccess() {
        dialogView.onShow()
        callback?.onShow()
        // Only the exact value customized_ui_edm takes the customized path; every other panelType,
        // including normal and toggle, gets the default UI.
        if (dialogView.param.panelType == "customized_ui_edm") {
            GuideOutPushManager.showCustomizedUi(activity)
        } else {
            GuideOutPushManager.showDefaultUi(activity)
        }
    }

    override fun getPriority(): Int {
        return priority
    }

    override fun getPopupRequest(): PopupRequest {
        val topActivity = activity
        return PopupRequest(topActivity, topActivity)
    }

    override fun createSheet(request: PopupRequest?): Any? {
        val bottomSheet = SheetConfig7(false)
        bottomSheet.sheet.contentView = dialogView
        // Dismissal goes through the task's onDismiss, but cancelling only informs the callback.
        bottomSheet.sheet.dismissListener = {
            onDismiss()
        }
        bottomSheet.sheet.cancelListener = {
            callback?.onCancel()
        }
        bottomSheet.setState(1)
        bottomSheet.sheet.cancelable = true
        return bottomSheet.sheet
    }

    override fun showPopupFailed(errCode: Int, errMsg: String?) {
        callback?.onNotShow("popup_manager_filtered")
    }
}
