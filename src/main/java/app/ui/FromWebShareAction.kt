/*
 * Share channel for web content whose icon and share handling both depend on whether the ad web
 * utilities service intercepts the held Spark context.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.lite.R

class FromWebShareAction(
    val actionData: app.ui.AdWebShareActionData
) : app.ui.BaseShareChannel("fromWeb", true) {
    override fun getIconResId(): Int {
        val iAdWebUIUtils = pluggableSpi(IAdWebUIUtils::class.java)
        // A missing service counts as not intercepting, so the two-point link icon is the default.
        return if (iAdWebUIUtils != null &&
            iAdWebUIUtils.shouldInterceptUrl(actionData.sparkContext, null)
        ) R.raw.icon_link else R.raw.icon_2pt_link
    }

    /**
     * Ignores the second argument and returns the package's own URL, which may be null.
     */
    override fun getShareUrl(sp: SharePackage, s: String?): String? {
        return sp.url
    }

    override fun onShare(context: Context, bsp: BaseSharePackage) {
        val iAdWebUIUtils = pluggableSpi(IAdWebUIUtils::class.java)
        // The host share service handles the aweme_id extra only when nothing intercepts. The base
        // onShare runs in every case.
        if (iAdWebUIUtils == null || !iAdWebUIUtils.shouldInterceptUrl(
                actionData.sparkContext,
                null
            )
        ) {
            val iShareService = ShareDependServiceImpl.getService()
            iShareService.handleShare(bsp.extras.getString("aweme_id"), bsp)
        }
        super.onShare(context, bsp)
    }
}
