/*
 * Ability that, when shown, may request push permission and show a push popup depending on the
 * current flow step and the smart push flag, then calls flowEndCallback. result is set true only
 * when the branch for the current flag matches the step; the popup itself also needs a host
 * activity.
 */
package app.ui

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.journey.INUJPushService
import com.ss.android.ugc.awemepushapi.IPushPermissionApi

/**
 * Pushpopup.
 */
class PushPopupStrategy(
    private val filterList: List<FilterAbilityModel>
) : AbstractAbility("push_popup") {

    override fun getPageStrategy(): PageStrategy? {
        return PageStrategyManager.getStrategy(PushDialogStrategy::class.java)
    }

    override fun onShow() {
        val pushService = ServiceManager.get().getService(INUJPushService::class.java)
        val pushPermissionService = ServiceManager.get().getService(IPushPermissionApi::class.java)
        val hostActivity = NujCenter.getCurrentController()?.flow?.source?.context()
        val safeActivity = hostActivity?.config?.getHostActivity()
        val stepName = NujCenter.getCurrentController()?.flow?.stepName
        val abtestTool = PageStrategyManager.getStrategy(AbTestSettings2::class.java) as AbTestSettings2

        // Permission is requested only outside a cold start; the checks below read the permission
        // state after that request.
        if (!isColdStart()) {
            pushPermissionService.requestPermission()
        }

        // Only the three listed steps with push allowed go further; any other step leaves result
        // unchanged.
        if (pushPermissionService.isAllowed(ApplicationProvider.provider()) &&
            (stepName in listOf("interest_list", "content_language", "swipe_up"))
        ) {
            val pushFlag = SmartPushConfig.currentFlag()

            when (pushFlag) {
                SmartPushPopFlag.BEFORE_INTEREST_SELECT, SmartPushPopFlag.BEFORE_LOGIN -> {
                    if (stepName in listOf("interest_list", "content_language", "swipe_up")) {
                        // On interest_list with page style "revamp" the popup is skipped, but
                        // result is still set true.
                        if (safeActivity != null && (stepName != "interest_list" || abtestTool.getPageStyle() != "revamp")) {
                            pushService.showPopup(safeActivity, "before_interest", false, true, null)
                        }
                        result = true
                    }
                }

                SmartPushPopFlag.AFTER_INTEREST_SELECT -> {
                    // Narrower than the outer check: on interest_list with AFTER_INTEREST_SELECT
                    // nothing happens and result stays as it was.
                    if (stepName in listOf("content_language", "swipe_up")) {
                        if (safeActivity != null) {
                            pushService.showPopup(safeActivity, "interest_done", false, true, null)
                        }
                        result = true
                    }
                }

                // No popup here; the push service is only made ready when it is not ready already.
                SmartPushPopFlag.AFTER_SWIPE_UP -> {
                    if (!pushService.isReady()) {
                        pushService.ensureReady()
                    }

                    result = true
                }

                else -> {}
            }

        }
        flowEndCallback?.onEnd()
    }

    override val isPrivate: Boolean?
        get() = null

    override val filters: List<FilterAbilityModel>
        get() = filterList
}
