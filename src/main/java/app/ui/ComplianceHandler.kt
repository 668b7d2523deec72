/*
 * Decides whether a popup response is shown now or deferred until a new-user journey or login flow
 * finishes. It first builds a PopupDeferralSnapshot from a settings flag, the scene and the login
 * state, and forced responses bypass it. To defer, it registers the lazily fetched trigger
 * services on the event bus and stores a Runnable in their pendingAction. That Runnable calls
 * communicationService.showPopup again with the same arguments. It then dispatches a
 * "CommunicationReady" gatekeeper event with the decision when that service exists, and launches
 * the scene's callback whenever nothing is shown.
 */
package app.ui

import android.os.Bundle
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse

class ComplianceHandler : UpcEventHandler {

    /**
     * The lookup runs once, on first use, and is then shared by every call on this handler.
     */
    val communicationService by lazy {
        ServiceManager.get().getService(TTKUserCommunicationService::class.java)
    }

    val nujTrigger by lazy {
        ServiceManager.get().getService(DeferredNewUserJourneyTrigger::class.java)
    }

    val loginTrigger by lazy {
        ServiceManager.get().getService(DeferredLoginPopupTrigger::class.java)
    }

    override fun getName(): String = "ComplianceHandler"

    override fun process(data: Any?, scene: Int?, extras: Map<*, *>?) {
        // The data must be a dispatch response or null, or this cast throws.
        val response = data as NetworkUniversalPopupDispatchResponse?

        val snapshot = if (SettingsManager.getInstance().getBoolean("avoid_popup_on_force_login_and_nuj_android", true)) {
            // With the settings flag off (it defaults to on), all four snapshot fields are false
            // and nothing is deferred.
            val loginMgr = pluggableSpi<IAccountService>()?.getLoginService()
            val isOnboarding = (scene == PopupScene.SCENE_COLD_LAUNCH.value)
            // This is true only on the login scene with exactly one logged-in uid. For example,
            // one uid gives true and two uids give false.
            val multiAccountSingle = ServiceLocator.getService<AccountService>().getLoggedInUids().size == 1 && (scene == PopupScene.SCENE_LOGIN.value)

            val untilNuj =
                isOnboarding && ComplianceServiceProvider.getComplianceService().isComplianceEnabled()
            // The login panel is checked only on cold launch or login. A missing login service
            // counts as not displayed.
            val untilLogin = if (isOnboarding || scene == PopupScene.SCENE_LOGIN.value) {
                loginMgr?.isLoginPanelDisplayed() ?: false
            } else false
            val untilPostReg = (scene == PopupScene.SCENE_LOGIN.value) && loginMgr?.isPostRegistrationOptionalFlowDisplayed() ?: false

            PopupDeferralSnapshot(untilNuj, untilLogin, untilPostReg, multiAccountSingle)
        } else {
            PopupDeferralSnapshot(untilNujFinishes = false, loginPanelDisplayed = false, postRegistrationShown = false, multiAccountSingle = false)
        }

        // A response is forced when it passes isPopupResponse and any of its policy notices or
        // popup responses sets forceShow.
        val forced =
            response != null &&
                    PopupResponseUtils.isPopupResponse(response) &&
                    (
                            response.policyNotices?.any { it.forceShow } == true ||
                                    response.popupResponses?.any { it.popupMeta.forceShow } == true
                            )

        val urgent = forced
        // This ignores urgency. A forced response still shows because shouldShow checks urgent
        // first.
        val shouldDefer = snapshot.untilNujFinishes || snapshot.loginPanelDisplayed || snapshot.postRegistrationShown || snapshot.multiAccountSingle

        // The trigger is registered only once, and an earlier pending action is kept rather than
        // replaced.
        if (snapshot.untilNujFinishes && !urgent) {
            if (!EventBusHelper.isRegistered(nujTrigger)) {
                EventBusHelper.register(nujTrigger)
            }
            if (nujTrigger.pendingAction == null) {
                nujTrigger.pendingAction = Runnable {
                    communicationService.showPopup(data, scene, extras)
                }
            }
        }

        // The login, post-registration and single-account cases share one runnable. On the login
        // scene, the new-user trigger is also given that runnable.
        if ((snapshot.loginPanelDisplayed || snapshot.postRegistrationShown || snapshot.multiAccountSingle) && !urgent) {
            val runnable = Runnable { communicationService.showPopup(data, scene, extras) }

            if (scene == PopupScene.SCENE_LOGIN.value) {
                nujTrigger.pendingAction = null
                if (nujTrigger.pendingAction == null) {
                    nujTrigger.pendingAction = runnable
                }
            }

            if (!EventBusHelper.isRegistered(loginTrigger)) {
                EventBusHelper.register(loginTrigger)
            }
            // An action already waiting on the login trigger is kept.
            if (loginTrigger.pendingAction == null) {
                loginTrigger.pendingAction = runnable
            }
        }

        // For example, a forced response with the login panel open shows now. An unforced one
        // shows only with no deferral reason and a valid popup response.
        val shouldShow = urgent || (!shouldDefer && response != null && PopupResponseUtils.isPopupResponse(response))

        if (shouldShow) {
            val logBundle = Bundle()
            // A missing scene is logged as "-999" here but sent as -1 to the gatekeeper below.
            BundleHelper.putString("scene", "${scene ?: -999}", logBundle)
            BundleHelper.putString("business", response?.let { PopupResponseUtils.getBusiness(it) }, logBundle)
            AppLogNewUtils.logEvent("pns_uc_popup_received", logBundle)
        }

        pluggableSpi<IGatekeeperService>()?.run {
            val bundle = Bundle()
            bundle.putInt("scene", scene ?: -1)
            bundle.putBoolean("should_show", shouldShow)
            BundleHelper.putString("business", response?.let { PopupResponseUtils.getBusiness(it) }, bundle)
            BundleHelper.putPayload(bundle, "popup_data", response)

            // Only the login scene delays the event, by the
            // "universal_popup_gatekeeper_task_delay" setting, which defaults to 5000.
            val delay = if (scene == PopupScene.SCENE_LOGIN.value) {
                SettingsManager.getInstance().getLong("universal_popup_gatekeeper_task_delay", 5000L)
            } else 0L

            dispatchEvent("CommunicationReady", bundle, delay)
        }

        // 回退处理
        if (!shouldShow) {
            // This runs for deferred responses too, because they also leave shouldShow false.
            communicationService?.getCallbacks()?.get(scene)?.getProvider()?.getLauncher()?.launch()
        }
    }
}
