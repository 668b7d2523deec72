/*
 * Handles a channel tap and records its platform in the package extras. It notifies the finish
 * listener and may emit an item-click event. Unless the package intercepts the click, it detaches
 * the item and continues in channelClickCoroutine on an IO-dispatcher scope.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class ChannelClickHandler(
    context: Context,
    val shareState: ProductListState2,
    val shareViewProvider: ShareViewActions,
    val loadingDialog: ValueBox<LoadingDialog3>,
    sharePackage: BaseSharePackage?
) : BaseChannelClickHandler(context, sharePackage) {

    override fun performChannelClick(wop: PanelItem, view: View?) {
        val tag = view?.getTag(R.id.dow)
        // The view's tag holds the channel position; a missing or non-Int tag gives -1.
        val channelPosition = if (tag is Int) tag else -1

        val extras = shareState.sharePackage.extras
        ViewUtils5.putString("share_platform", wop.key(), extras)

        val lv = ShareGlobals.finishListener
        lv?.notifyChannelClicked()

        // An item that is visible or dismissible, and not pinned, emits a click event only when
        // the package is enabled and supports it; "repost" gets its own event type.
        if ((!wop.isHidden() || wop.isDismissible()) && !wop.isPinned()) {
            if (sharePackage?.isEnabled() == true && sharePackage?.supports(wop) == true) {
                if (wop.key() == "repost") {
                    shareViewProvider.onItemClick(RepostClickEvent())
                } else {
                    shareViewProvider.onItemClick(EmptyPageHolder())
                }
            }
        }

        if (shareState.sharePackage.interceptClick(context, wop)) {
            return
        }

        wop.onDetach()
        val scope = ScopeFactory.create(IoDispatcher.dispatcher)
        CoroutineLauncher6.launch(scope, null, null) {
            channelClickCoroutine(
                this, shareState, wop, context, view,
                loadingDialog, shareViewProvider, channelPosition
            )
        }
    }
}
