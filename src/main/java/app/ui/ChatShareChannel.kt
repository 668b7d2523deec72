/*
 * Reacts to share panel events for chat sharing and sends tracking actions through
 * ChatShareTracker. Its cancel tracking depends on the is_im_send_started flag that
 * ChatShareHandler.onShareStart sets in the package extras. The other callbacks do nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage

class ChatShareChannel : ShareCallbackNoOp() {

    override fun onPanelDismiss(context: Context, sharePackage: BaseSharePackage) {
        /* no-op */
    }

    /**
     * Any other item key is reported under its own key, so each tapped item is counted once.
     */
    override fun onItemClick(item: PanelItem, selected: Boolean, pkg: BaseSharePackage, ctx: Context) {
        // chat_merge and chat_more are tracked when sending starts.
        if (item.key() == "chat_merge" || item.key() == "chat_more") return
        ChatShareTracker.trackAction(item.key())
    }

    override fun onItemPrepared(
        context: Context,
        sharePackage: BaseSharePackage,
        item: ShareActionItem
    ) {
    }

    override fun onMenuBound(
        view: View,
        holder: SharePackageHolder,
        state: ShareMenuState
    ) {

    }

    /**
     * Reports "cancel" only if no share platform was picked and no IM send began. This keeps a
     * dismissal that follows a real send from also being counted as a cancel.
     */
    override fun onPanelCanceled(context: Context, info: BaseSharePackage) {
        val channel = info.extras.getString("share_platform")
        val sendStarted = info.extras.getBoolean("is_im_send_started", false)
        if (channel.isNullOrEmpty() && !sendStarted)
            ChatShareTracker.trackAction("cancel")
    }
}
