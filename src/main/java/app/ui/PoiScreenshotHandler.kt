/*
 * Decides whether a screenshot of the POI detail page can be shared. A feature setting gates it
 * first. The fragment's share parameters and a share package are then wrapped into share content,
 * and the share service's answer is returned. The class also supplies extra tracking parameters
 * for the page.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sharepanel.api.model.ScreenShotShareContent
import com.ss.android.ugc.aweme.im.sharepanel.api.model.ScreenShotShareMobEventParam
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.aweme.screenshot.ScreenShotContent
import com.ss.android.ugc.aweme.screenshot.ScreenShotShareMobParam
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class PoiScreenshotHandler(private val fragment: PoiDetailSlashFragment) : ScreenShotListener() {
    override fun onShot(path: String): Boolean {
        // A setting value below 1 returns false, and none of the steps below run.
        if ((FeatureSetting33.lazyValue.value as Number).toInt() < 1) return false
        val screenshotService = pluggableSpi(IScreenshotService::class.java)
        // Holds enter-from, an empty item id and the item type; the same three values are copied
        // into the event param below.
        val screenShotShareMobParam = ScreenShotShareMobParam(
            "poi_detail",
            "",
            "point_of_interest"
        )
        val shareParams = fragment.createShareParams()
        val screenShotContent = ScreenShotContent(
            path,
            shareParams,
            screenShotShareMobParam
        )
        val shareService = ShareServiceProvider2.getInstance().getShareService()
        // Null when the context, its activity or the screenshot service is absent; the content is
        // still checked, with a null package.
        val sharePackage: SharePackage? = fragment.context?.let {
            it.findActivity()?.let { activity ->
                screenshotService?.createSharePackage(
                    activity,
                    screenShotContent,
                    "poi_detail"
                )
            }
        }
        return shareService.canShareScreenshot(
            ScreenShotShareContent(
                path,
                shareParams,
                sharePackage,
                ScreenShotShareMobEventParam(
                    screenShotShareMobParam.enterFrom,
                    screenShotShareMobParam.itemId,
                    screenShotShareMobParam.itemType
                )
            )
        )
    }

    /**
     * Uses the page name "poi_detail_page", which differs from the "poi_detail" used for sharing.
     */
    override fun mobExtraParams(): Map<String, String> {
        return PoiEvents.buildPoiParams(
            "poi_detail_page",
            fragment.getPoiId(),
            fragment.getPoiParams(),
            AbilityScope.fromFragment(fragment, null)
        )
    }
}
