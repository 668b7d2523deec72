/*
 * Listens to the coin share panel. Dismissing the panel resets the spec-act service and shows the
 * first-share tip. A click on a default-enabled channel resets the service too, then sends a share
 * event built from the protocol's aweme and referral fields plus the clicked channel key. The
 * panel-data callback does nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.business.config.CoinAwemeChannelShareProtocol
import com.ss.android.ugc.aweme.specact.api.ISpecActService

/**
 * Incentive/coin share channel listener.
 *
 * Handles coin-related specact reset and incentive event sending on channel click.
 */
class CoinChannelShareListener(val protocol: CoinAwemeChannelShareProtocol) :
    ShareChannelListener {
    override fun onPanelDismiss() {
        ServiceManager.get().getService(ISpecActService::class.java).reset()
        ShareActions2.showFirstShareTip()
    }

    override fun onPanelData(pkg: BaseSharePackage, data: List<*>) {}

    override fun onChannelClick(
        item: ShareChannel3,
        isFirst: Boolean,
        pkg: BaseSharePackage,
        ctx: Context
    ) {
        if (item.isEnabledByDefault()) {
            val enterFrom: String
            // Only the exact value "homepage_hot" maps to "homepage"; any other value, null
            // included, yields "feed_detail".
            if (protocol.enterFrom == "homepage_hot") {
                enterFrom = "homepage"
            } else {
                enterFrom = "feed_detail"
            }
            ServiceManager.get().getService(ISpecActService::class.java).reset()
            ShareActions2.sendAwemeShareEvent(
                protocol.aweme,
                protocol.referralEnterFrom,
                protocol.referralPageEnterFrom,
                enterFrom,
                item.key()
            )
        }
    }
}
