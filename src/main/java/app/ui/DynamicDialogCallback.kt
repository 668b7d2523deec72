/*
 * Popup callback for a DynamicDialog. It always allows dismissal and logs showing and dismissal
 * through BubbleHelper with the dialog's id and subId. Action clicks are handed to ioTask, and the
 * show, dismiss and event hooks do nothing.
 */
package app.ui

import com.bytedance.touchpoint.api.model.DynamicDialog
import com.bytedance.touchpoint.api.service.IIncentiveAdService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import kotlin.jvm.internal.AwS424S0200000_30

class DynamicDialogCallback(val dialog: DynamicDialog) : PopupCallback {
    override fun canDismiss(): Boolean {
        return true
    }
    override fun exitIncentiveAd() {
        pluggableSpi(IIncentiveAdService::class.java)?.exit()
    }
    override fun onDismissed(method: String?) {
        // A null subId is sent as -1 and a null dismiss method as an empty string.
        BubbleHelper.log(0,
            dialog.id,
            dialog.subId?.toInt()?:-1,
            1,method?:"")
    }
    override fun reportShown() {
        BubbleHelper.log(1, dialog.id, dialog.subId?.toInt()?:-1,1,"")
    }

    override fun onActionClick(visibilityOf: DialogHost, contains: DialogAction) {
        ioTask(AwS424S0200000_30(visibilityOf, contains, 118))
    }

    override fun onEvent(visibilityOf: DialogHost, event: String?) {
    }

    override fun onDismiss() {
    }

    override fun onShow() {
    }
}
