/*
 * Shows a popup response locally, and launches the scene's registered callback when the data is
 * not a popup response. It builds an id by joining business and version with "_" and then takes
 * one of two paths. When FollowStateChecker is enabled, it checks geo-blocking and the kids policy
 * notice, then shows through UniversalPopupManager with a UniversalPopupResolver. Otherwise it
 * shows through UniversalPopupShowAction only when the id differs from
 * PolicyNoticeServiceImpl.lastPolicyKey, on the top activity or on one obtained asynchronously. A
 * repeated id is logged as an error.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PolicyNoticeServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.geoblocking.api.IGeoBlockingService
import com.ss.android.ugc.aweme.kids.api.common.IKidsPolicyNoticeService
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse

class LocalPopupShowProcessor : UpcEventHandler {

    var pendingCallback: PopupCallbackProvider? = null

    val service by lazy { WebContainerServiceProvider.get() }

    override fun getName(): String = "PopupShowProcessorLocal"

    override fun process(data: Any?, scene: Int?, extras: Map<*, *>?) {
        // Data that is not a dispatch response is ignored without launching any callback.
        val resp = data as? NetworkUniversalPopupDispatchResponse ?: return

        if (!PopupResponseUtils.isPopupResponse(resp)) {
            getCallbackProvider(scene)?.getProvider()?.getLauncher()?.launch()
            return
        }

        // For both business and version, the first popup response takes priority over the first
        // policy notice.
        val business = resp.popupResponses?.firstOrNull()?.popupMeta?.business
            ?: resp.policyNotices?.firstOrNull()?.business
        val version = resp.popupResponses?.firstOrNull()?.popupMeta?.version
            ?: resp.policyNotices?.firstOrNull()?.policyVersion
        val internalScene = scene ?: -1

        // For example, business "privacy" with version "2" gives "privacy_2". If both are null,
        // the id is "_".
        val id = buildString {
            append(business ?: "")
            append('_')
            append(version ?: "")
        }

        val geoService = pluggableSpi<IGeoBlockingService>()

        if (FollowStateChecker.isEnabled()) {
            // The popup is blocked only when a status exists for the id and isBlocked is true. The
            // scene is reported as its string, or "" when null.
            if (geoService?.getPopupStatus(id) != null && geoService.isBlocked(id)) {
                if (business != null) {
                    geoService.notifyPolicy(1, scene?.toString().orEmpty(), business, "uc_popup_show_action")
                }
                return
            }

            val kidsService = pluggableSpi<IKidsPolicyNoticeService>()
            // Without a kids policy notice, nothing is shown and no callback is launched.
            if (kidsService?.getPolicyNotice() == null) return

            UniversalPopupManager.showPopup(
                PopupContentProvider(resp, internalScene),
                AppContextHolder.getContext(),
                UniversalPopupResolver(this, internalScene),
                null
            )
            return
        }

        // The key is stored before showing, so a later request with the same id takes the else
        // branch and is not shown twice.
        if (PolicyNoticeServiceImpl.lastPolicyKey != id) {
            PolicyNoticeServiceImpl.lastPolicyKey = id

            val showAction = UniversalPopupShowAction(this, resp, internalScene, business, geoService, id)
            val activity: Activity? = (ActivityStack.topHost()?.activity).resolve()

            // With no top activity, the action waits for the host observable. It is subscribed on
            // the IO scheduler, delayed, and then invoked on the main scheduler.
            if (activity != null) {
                showAction.invoke(activity)
            } else {
                ActivityStack.requireHost()
                    .toObservable()
                    .subscribeOn(IoScheduler.scheduler)
                    .delay(1L)
                    .observeOn(MainScheduler.scheduler())
                    .subscribe { showAction.invoke(it) }
            }
        } else {
            val logParams = Bundle()
            BundleHelper.putString("scene", "$internalScene", logParams)
            BundleHelper.putString("business", business, logParams)
            AppLogNewUtils.logEvent("pns_show_action_error", logParams)
            // This branch checks the geo status by business, not by the combined id used above.
            if (business != null && geoService?.getPopupStatus(business) != null) {
                geoService.notifyPolicy(1, scene?.toString().orEmpty(), business, "uc_popup_show_action")
            }
        }
    }

    companion object {
        @JvmStatic
        fun getCallbackProvider(scene: Int?): PopupCallbackProvider? {
            return ServiceManager.get().getService(TTKUserCommunicationService::class.java).getCallbacks()[scene]
        }
    }
}
