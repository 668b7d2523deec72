/*
 * Displays a compliance appeal popup: loadPopup stores its parameter collections in the shared
 * BanSession, logs a load event, then passes the universal popups to UniversalPopupManager.
 * Conflicts and show failures are only logged, each tagged with the ban type.
 */
package app.ui

import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopup
import com.ss.android.ugc.tiktok.ban.IUserBanDepService
import com.ss.android.ugc.tiktok.ban.UserBanAppealStatusResponse

@PopupId("compliance_appeal_popup")
class AppealPopup(
    val activity: HostActivity,
    val popups: List<UniversalPopup>,
    response: UserBanAppealStatusResponse,
    val commonParams: Map<String, Any>,
    val banParams: Map<String, String>,
    val resultParams: Map<String, String>,
    val actionParams: List<Map<String, String>>
) : BasePopup() {

    /**
     * Eligibility is unconditional; no state is checked.
     */
    override fun canShow(): Boolean {
        return true
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun loadPopup(request: PopupRequest, stateMachine: PopupStateMachine) {
        // BanSession is filled before the show call, so the displayed popup sees this instance's
        // parameters; a later load overwrites them.
        BanSession.commonParams = commonParams
        BanSession.showParams = banParams
        BanSession.resultParams = resultParams
        BanSession.actions = actionParams

        BanAnalytics.getLogger()?.logEvent("pns_ban_load_model", banParams)

        val dep = pluggableSpi(IUserBanDepService::class.java)
        // If the dependency service or its popup dependency is missing, nothing is shown and no
        // failure is reported.
        if (dep?.getPopupDependency() != null) {
            UniversalPopupManager.showPopup(
                UniversalPopupResponder(popups),
                activity,
                BanSession,
                null
            )
        }
    }

    override fun getPopupConfig(): PopupRequest {
        return PopupRequest(activity, activity, null)
    }

    override fun onConflict() {
        super.onConflict()
        // Phase joins the name of the popup already showing with _already_showing, e.g. "feed"
        // gives "feed_already_showing".
        BanAnalytics.getLogger()?.logEvent("pns_ban_analysis", mapOf(
            "ban_type" to (banParams["ban_type"] ?: ""),
            "phase" to "${PopupManager.getShowingPopupName()}_already_showing"
        ))
    }

    override fun showPopupFailed(errorCode: Int, errorMsg: String) {
        super.showPopupFailed(errorCode, errorMsg)
        BanAnalytics.logShowError(mapOf(
            "ban_type" to (banParams["ban_type"] ?: ""),
            "error_reason" to errorMsg
        ))
    }
}
