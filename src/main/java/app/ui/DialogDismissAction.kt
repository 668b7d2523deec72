/*
 * Dismisses the package dialog when it is showing and the received value equals its package detail
 * secUid.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog

class DialogDismissAction(val dialog: SubPackagePageDialog) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        if (dialog.isShowing() && o == dialog.packageDetail.secUid) {
            dialog.dismiss()
        }
    }
}
