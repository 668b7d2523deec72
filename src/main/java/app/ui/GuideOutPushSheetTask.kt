/*
 * Popup-task version of the out-push guide sheet that builds and shows the sheet itself in doShow.
 * It passes the popup state machine to onDismiss, so the popup is released both on a skip and on
 * dismissal. When BundleUtils asks to skip, nothing is shown and the callback gets
 * popup_manager_filtered. Otherwise the sheet is tracked and shown, and then the view, the
 * callback and the manager's customized or default UI are notified, in that order.
 */
package app.ui

@PopupKey("inbox_guide_user_out_push")
class GuideOutPushSheetTask(
    private val activity: HostActivity,
    private val dialogView: GuideOutPushDialogView,
    private val configListener: PopupConfigListener,
    private val callback: PopupResultCallback2?,
) :
    PopupTask3() {

    private val priority = 500

    override fun getPriority(): Int {
        return priority
    }

    override fun getPopupRequest(): PopupRequest {
        val topActivity = activity
        return PopupRequest(topActivity, topActivity)
    }

    override fun doShow(request: PopupRequest, popup: PopupStateMachine) {
        // Returns without showing anything, after telling the callback and releasing the popup.
        if (BundleUtils.getInstance().shouldSkip()) {
            callback?.onNotShow("popup_manager_filtered")
            onDismiss(popup)
            return
        }
        val bottomSheet = SheetConfig7(false)
        bottomSheet.sheet.contentView = dialogView
        bottomSheet.sheet.dismissListener = {
            onDismiss(popup)
        }
        bottomSheet.sheet.cancelListener = {
            callback?.onCancel()
        }
        bottomSheet.setState(1)
        bottomSheet.sheet.cancelable = true

        SheetTracker.trackSheet(bottomSheet.sheet, "338")
        // Shown with an empty fragment tag; the view and callback are notified straight after this
        // call, not from a show listener.
        bottomSheet.sheet.show(activity.supportFragmentManager, "")
        dialogView.onShow()
        callback?.onShow()
        if(dialogView.param.panelType == "customized_ui_edm") {
            GuideOutPushManager.showCustomizedUi(activity)
        } else {
            GuideOutPushManager.showDefaultUi(activity)
        }
    }

    override fun showPopupFailed(errCode: Int, errMsg: String?) {
        // The base handling runs first, then the callback gets the same filtered reason used for a
        // skip.
        super.showPopupFailed(errCode, errMsg)
        callback?.onNotShow("popup_manager_filtered")
    }

}
