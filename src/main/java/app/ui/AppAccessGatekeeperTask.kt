/*
 * Blocking gatekeeper task for the app_access feature. shouldRun asks the gatekeeper service for
 * eligibility, caches its action list, and asks to run only when the user is not eligible. execute
 * then reports that cached list through the user communication service, tagged enter_from
 * ppf_app_access. shouldRun must therefore come before execute, because execute returns early
 * while actionList is still null.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService

class AppAccessGatekeeperTask : GatekeeperTask {
    var actionList: List<Any?>? = null

    override fun category(): TaskCategory = TaskCategory.BLOCKING

    override fun execute(bundle: Bundle?, callback: GatekeeperTaskCallback?) {
        // Nothing is reported when shouldRun never stored an action list.
        val actionList = actionList ?: return
        pluggableSpi(TTKUserCommunicationService::class.java)?.reportEvent(actionList, mapOf(Pair("enter_from", "ppf_app_access")))
    }

    override fun extras(): Map<String, String?>? = null

    override fun getTaskKey(): String = "AppAccessGatekeeperTask"

    override fun onReset() {
    }

    override fun priority(): Int = 1

    override fun shouldRun(bundle: Bundle?, source: String?): Boolean {
        EventTracker.trackEventAll("gate_keeper_app_access_task_triggered", mapOf(Pair("key", "inside_feature_task"), Pair("signal", "should_show_handler")))
        val iGatekeeperService = pluggableSpi(IGatekeeperService::class.java)
        val eligibility = iGatekeeperService?.getEligibility("app_access")
        // If the service or its eligibility result is absent, actionList keeps its previous value
        // and the task does not run.
        if (eligibility != null) {
            actionList = eligibility.getActionList().toList()
            return !eligibility.isEligible()
        }
        return false
    }
}
