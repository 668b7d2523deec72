/*
 * Handles a tap on an invite-panel channel. It logs the action and builds the share content, then
 * either routes it through the package's prepareShare step or hands it straight to the item. Both
 * paths log a cancel and set CloseAction as the dismiss callback.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.relation.fragment.ShareInviteContentFragment
import com.ss.android.ugc.aweme.share.ShareExtService
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class InviteShareListener(val fragment: ShareInviteContentFragment) : ChannelClickListener {

    override fun onShareItemClick(item: PanelItem, view: View) {
        fragment.viewModel.tracker.logAction("invite", item.key())
        val shareContext = fragment.viewModel.sharePackage.buildShareContent(item)

        // The intercept decision uses the package's resolved item-type number, or -1 when there is
        // no share package.
        val shouldRoute = ServiceManager.get().getService(ShareExtService::class.java).shouldInterceptShare(
            fragment.viewModel.sharePackage?.let {
                ServiceManager.get().getService(ShareExtService::class.java).resolveItemType(it.itemType, it.url).num
            } ?: -1
        )

        if (shouldRoute) {
            val viewModel = fragment.viewModel
            val context = fragment.requireContext()
            // The dismiss callback is set right after prepareShare is called, not inside its
            // callback, and nothing happens on this path when sharePackage is null.
            viewModel.sharePackage?.let { pkg ->
                SharePackage.prepareShare(pkg, pkg, shareContext) { content ->
                    viewModel.tracker.logCancel(item.key())
                    item.canProcess(content, context, null)
                }
                fragment.setFragmentDismissCallback(CloseAction)
            }
        } else {
            fragment.viewModel.tracker.logCancel(item.key())
            item.canProcess(shareContext, fragment.requireContext(), null)
            fragment.setFragmentDismissCallback(CloseAction)
        }
    }
}
