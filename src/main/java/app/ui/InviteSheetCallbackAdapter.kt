/*
 * Adapts the share panel's callback interface to InviteSheetCallback. Only the item key and the
 * package's extras or URL are passed on, and the other arguments are ignored. Events it doesn't
 * override keep ShareCallbackNoOp's behavior.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage

class InviteSheetCallbackAdapter(val callback: InviteSheetCallback) : ShareCallbackNoOp() {

    override fun onItemSharedWithExtras(item: PanelItem, isShared: Boolean, sharePackage: BaseSharePackage?, context: Context) {
        callback.onItemSharedWithExtras(item.key(), sharePackage?.extras)
    }

    /**
     * The completion lambda just returns its argument, so the send result isn't used here.
     */
    override suspend fun onItemSend(context: Context, sharePackage: BaseSharePackage?, item: PanelItem) {
        callback.sendItem(item.key(), sharePackage?.url) { success -> success }
    }

    override fun onSheetHide(context: Context, sharePackage: BaseSharePackage) {
        callback.onSheetHide()
    }

    override fun onSheetShow(context: Context, sharePackage: BaseSharePackage, shareItem: SharePanelItem) {
        callback.onSheetShow()
    }

    override fun onSheetDismiss(context: Context, sharePackage: BaseSharePackage) {
        callback.onDismiss()
    }
}
