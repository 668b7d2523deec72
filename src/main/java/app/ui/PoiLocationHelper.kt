/*
 * Wraps a location service looked up through pluggableSpi for the POI flow. It checks
 * certificates, asks for system location permission and decides whether a location popup should
 * appear. Each status query in needShowPopup treats a missing service as false through orFalse.
 * Permission promotion does nothing when the context resolves to no activity.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS

object PoiLocationHelper {

    /**
     * The lookup runs once on first access, and lazy keeps even a null result, so getBaseService
     * returns that same value afterwards.
     */
    private val serviceLazy by lazy {
        val service = pluggableSpi(ILocationServiceForLS::class.java)
        service?.getLocationMTService()
    }

    fun getBaseService(): ILocationBaseServiceForMT? {
        return serviceLazy
    }

    fun isLocationCertified(context: Context, cert: TokenCert): Boolean {
        // With the location SDK disabled, every certificate is accepted without asking the
        // service.
        if (!LocationSDKHelper.isEnabled()) {
            return true
        }
        return pluggableSpi(ILocationServiceForLS::class.java)
            ?.verifyCert(context, cert) == PermissionResult5.SUCCESS
    }

    fun promoteSystemPermission(
        context: Context,
        fragment: Fragment?,
        isFromClick: Boolean,
        poiKey: String?,
        operation: (Int, PermissionResult5) -> Unit
    ) {
        val activity = ContextUtils2.resolveActivity(context)
        if (activity == null) {
            return
        }
        // The certificate chosen depends on whether the request came from a user click.
        val cert = PoiCertTokens.popupCert(isFromClick)
        StringBuilderUtils.logInfo(StringBuilderUtils.obtain().append("promoteSystemPermission cert:").append(cert))

        // The params tag the request as search_poi with click_show or direct_show, and use the
        // page name as session info when poiKey is null.
        getBaseService()?.promotePermission(
            activity,
            fragment,
            cert,
            ExtensionParams(
                resolveType = "search_poi",
                resolveSubtype = if (isFromClick) "click_show" else "direct_show",
                sessionInfo = poiKey ?: "video_post_page"
            ),
            PermissionPromoteCallback(operation, context, isFromClick)
        )
    }

    fun needShowPopup(context: Context, scene: PoiSceneType): Boolean {

        val hasLocationEnabled = getBaseService()?.isLocationEnabled().orFalse()
        val hasLocationGranted = getBaseService()?.isFineGranted().orFalse()
        val serviceAvailable = getBaseService()?.isServiceEnabled(context).orFalse()
        val bgAuthorized = getBaseService()?.isBackgroundGranted().orFalse()

        // The already-shown flag that is consulted depends on location being enabled: enabled
        // checks the unknown-system-popup config, disabled checks the in-app conversion config.
        val inAppPolicy = if (hasLocationEnabled) {
            LocationSystemPopupUnknownConfig
        } else {
            InAppConversionPopupConfig
        }
        // False when location is disabled but fine permission is granted, when the chosen config
        // was already shown, or in the re-tag scene.
        val shouldShowPoiInAppPopUp = !(hasLocationEnabled.not() && hasLocationGranted) && !inAppPolicy.isShown() && scene != PoiSceneType.POI_RE_TAG
        val shouldShowRecommendedPopup = !LocationSystemPopupFypConfig.isShown() && scene != PoiSceneType.POI_RE_TAG
        val shouldShowAddLocationPopup = !LocationSystemPopupAddConfig.isShown() && scene == PoiSceneType.ADD_LOCATION

        //后台定位权限没有开启，只判断地址栏场景
        if (!bgAuthorized) {
            // Without background permission, only the add-location scene can lead to a popup.
            return shouldShowAddLocationPopup
        }
        //后台定位开启了，系统定位权限没开启
        if (!serviceAvailable) {
            // The recommendation popup counts only on this branch, where the service is
            // unavailable.
            if (shouldShowPoiInAppPopUp || shouldShowRecommendedPopup) {
                return true
            }
            //POI地址栏场景，需要展示系统弹窗
            if (shouldShowAddLocationPopup) {
                return true
            }
        } else {
            if (shouldShowPoiInAppPopUp) {
                return true
            }
            //POI地址栏场景，需要展示系统弹窗
            if (shouldShowAddLocationPopup) {
                return true
            }
        }
        return false
    }

}
