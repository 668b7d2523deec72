/*
 * Forwards a purchase result to the fans club join dialog on the main thread, but only while the
 * dialog is really active.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.FansClubJoinDialogV4

class FansClubJoinCallback(private val dialog: FansClubJoinDialogV4) : PurchaseListener {
    /**
     * Failure passes code 351 and success passes 352.
     */
    override fun onFailure() {
        runOnMainThread {
            if (dialog.isRealActive()) {
                dialog.onBuyResult(351, null)
            }
        }
    }

    override fun onSuccess() {
        runOnMainThread {
            if (dialog.isRealActive()) {
                dialog.onBuyResult(352, null)
            }
        }
    }
}
