/*
 * Reads incentive share state from the special-activity service: the panel tip text, whether a
 * share counts as incentivized, and the panel icon. Each helper calls prepare on the service
 * before it queries ShareActions.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.ss.android.ugc.aweme.base.share.ShareOperationInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.tiktok.lite.R

object CoinShareHelper {
    var enabled = false

    /**
     * Returns the panel text from the share panel info, or an empty string when there is no info
     * or no text.
     */
    fun shareTipCopy(): String {
        ServiceManager.get().getService(ISpecActService::class.java).prepare()
        ShareActions.getSharePanelInfo()
        return ServiceManager.get().getService(ISpecActService::class.java).let {
            it.prepare()
            val info = ShareActions.getSharePanelInfo()
            info?.sharePanelText
        } ?: ""
    }

    /**
     * True only when the pluggable service reports incentives enabled, the operation type is "1",
     * and a pending bubble is present; a null info yields false.
     */
    fun isIncentiveShare(info: ShareOperationInfo?): Boolean {
        val service = pluggableSpi(ISpecActService::class.java)
        if (service?.isIncentiveEnabled() != true) return false
        return info?.getIncentiveOperationType() == "1" && ServiceManager.get().getService(ISpecActService::class.java).let {
            it.prepare()
            ShareActions.getPendingBubble()
        }
    }

    fun createShareIcon(context: Context): Drawable {
        return ServiceManager.get().getService(ISpecActService::class.java).let {
            it.prepare()
            val bitmap = ShareActions.getShareBitmap()
            if (bitmap != null) {
                BitmapDrawable(context.resources, bitmap)
            } else {
                // Fall back to the bundled coin icon when no remote bitmap is available
                IconDrawableBuilder().apply {
                    resId = R.raw.icon_color_coin_small
                }.build(context)
            }
        }
    }

    /**
     * Adds the caller's forceFlag to the incentive checks; the service check, forceFlag and
     * isIncentiveShare must all hold.
     */
    fun isIncentiveShareEnabled(info: ShareOperationInfo?, forceFlag: Boolean): Boolean {
        val service = pluggableSpi(ISpecActService::class.java)
        return service?.isIncentiveEnabled() == true && forceFlag && isIncentiveShare(info)
    }
}
