/*
 * Handles actions on the coin share panel. An action click resets the spec-act service and
 * schedules a share event from the protocol's share id, share type, aweme and a mapped entry
 * source. Preparation runs the shared prepare hook, and every other panel callback is empty.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.business.config.CoinAwemeSharePanelLogicProtocol
import com.ss.android.ugc.aweme.specact.api.ISpecActService

/**
 * Incentive/referral share panel logic.
 *
 * Handles specact reset and share event sending on action click.
 */
class CoinSharePanelLogic(val protocol: CoinAwemeSharePanelLogicProtocol) :
    ShareActionHandler {
    override fun onActionClick(
        action: View,
        pkg: SharePackageHolder,
        triggerType: ShareMenuState
    ) {
        val enterFrom: String
        // This is the same mapping the coin channel listener uses: "homepage_hot" becomes
        // "homepage" and everything else becomes "feed_detail". The clicked view, package holder
        // and trigger type are not consulted.
        if (protocol.enterFrom == "homepage_hot") {
            enterFrom = "homepage"
        } else {
            enterFrom = "feed_detail"
        }
        ServiceManager.get().getService(ISpecActService::class.java).reset()
        ShareActions2.sendShareEventLater(
            protocol.shareId,
            protocol.shareType,
            enterFrom,
            protocol.aweme
        )
    }

    override fun onChannelSelected(
        item: ShareChannel3,
        isFirst: Boolean,
        pkg: BaseSharePackage,
        ctx: Context
    ) {
    }

    /**
     * The activity, package and channel arguments are ignored; preparation consists only of the
     * shared hook call.
     */
    override suspend fun onPrepare(activity: Context, shareItem: BaseSharePackage, channel: ShareChannel3) {
        SharePrepareHook.onPrepare()
    }

    override fun onActionItemClick(
        context: Context,
        sharePackage: BaseSharePackage,
        item: ShareActionItem
    ) {
    }

    override fun onPanelShow(pkg: Context, overlay: BaseSharePackage) {
    }

    override fun onPanelHide(pkg: Context, overlay: BaseSharePackage) {
    }

    override fun onPackageUpdated(overlay: Context, shareItem: BaseSharePackage, groups: List<*>) {
    }

    override fun onPanelDismiss(overlay: Context, shareItem: BaseSharePackage) {
    }
}
