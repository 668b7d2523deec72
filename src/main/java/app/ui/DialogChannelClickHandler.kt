/*
 * Handles a channel tap for the dialog-based share action. It stamps the package extras with the
 * platform, click time and channel code, then tracks the action. If the package neither intercepts
 * nor handles the click, it shows the action's dialog for allowed channels and passes the click on
 * with a DialogResultAction.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS104S0201000_14

class DialogChannelClickHandler(
    val shareAction: ShareAction2,
    context: Context,
    sharePackage: BaseSharePackage?
) : BaseChannelClickHandler(context, sharePackage) {

    override fun performChannelClick(wop: PanelItem, view: View?) {
        val tag = view?.getTag(R.id.dow)
        // The position comes from the view tag and is -1 when the tag is absent or not an Int; it
        // goes into both callbacks below.
        val channelPosition = if (tag is Int) tag else -1

        val extras = shareAction.shareState.sharePackage.extras
        ViewUtils5.putString("share_platform", wop.key(), extras)

        shareAction.shareState.sharePackage.extras.putLong(
            "clicked_time",
            System.currentTimeMillis()
        )
        shareAction.shareState.sharePackage.extras.putInt(
            "share_channel_code",
            wop.getPriority3()
        )
        val aweme = shareAction.shareState.sharePackage.extras.getString("share_aweme_id")

        // Tracking needs a non-null, enabled package and an item that is visible or dismissible.
        if (!wop.isHidden() || wop.isDismissible()) {
            val sp = sharePackage
            if (sp != null && sp.isEnabled()) {
                ViewUtils5.trackShareAction(shareAction)
            }
        }

        // An intercepting package ends the click here, after the extras are already written.
        if (shareAction.shareState.sharePackage.interceptClick(context, wop)) {
            return
        }

        if (!shareAction.shareState.sharePackage.handleChannelClick(
                wop, shareAction.context, view, null,
                AwS104S0201000_14(channelPosition, wop, shareAction, 20)
            )) {

            if (ShareChannelFilter.isAllowedChannel(wop.key())) {
                DialogUtils2.show(shareAction.dialog.value as Dialog)
            }
            shareAction.shareState.sharePackage.onRealClick(
                wop, DialogResultAction(channelPosition, wop, shareAction)
            )
        }
    }
}
