/*
 * Shows a consent-collection screen when the gatekeeper eligibility model for
 * "follower_request_transparency" has a "ConsentCollectProcessor" action. shouldRun stores that
 * action in selectedAction, and execute later reads it, so shouldRun must run first. When
 * FeatureGateThetaTwo is enabled, execute skips the stored action and asks the consent service to
 * collect consent with a fixed key plus the constructor's extras. Otherwise it parses the action's
 * parameters, replaces their params with extras, and shows the collection screen with the action's
 * popup id.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.api.IPNSConsentCollectorService
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi.PPFActionModel
import org.json.JSONObject

class ConsentCollectionGatekeeperTask(val extras: Map<String, String>) : GatekeeperTask {
    /**
     * Set only by shouldRun and not cleared by reset, so a value from an earlier call stays in
     * place.
     */
    var selectedAction: PPFActionModel? = null

    override val taskKey = "ConsentCollectionGatekeeperTask"

    override fun category() = TaskCategory.BLOCKING

    override fun priority() = 1

    override fun shouldRun(bundle: Bundle, taskKey: String?) =
        pluggableSpi(IGatekeeperService::class.java)?.getEligibilityModel("follower_request_transparency")?.run {
            // An empty action list, or a missing service or model, gives false.
            if (actionList.isEmpty()) false
            else {
                // The last matching action wins
                for (action in actionList) {
                    if (action.actionId == "ConsentCollectProcessor") selectedAction = action
                }
                // True whenever an action is stored, which can include one kept from an earlier
                // call.
                selectedAction is PPFActionModel
            }
        } ?: false

    override fun execute(bundle: Bundle, reporter: GatekeeperTaskReporter) {
        if (FeatureGateThetaTwo.isEnabled()) {
            val activity = ActivityStack3.currentHolder()?.activity ?: return
            pluggableSpi(IPNSConsentCollectorService::class.java)?.collectConsent(
                activity, ConsentCollectAction("follower_request_transparency", extras = extras),
                null
            )
            return
        }
        // No stored action means nothing to show.
        val action = selectedAction ?: return
        val consentParam = pluggableSpi(IPNSConsentCollectorService::class.java)
            ?.parseCollectConsentParam(action.actionParams ?: "")
        // For params {"popup_id":"p1"} this gives "p1"; null, malformed or missing params give an
        // empty string.
        val popUpId = runCatching { JSONObject(action.actionParams ?: "").optString("popup_id", "") }.getOrNull() ?: ""
        consentParam?.params = extras
        val activity = ActivityStack3.currentHolder()?.activity ?: return
        // Both missing preconditions end the call silently.
        if (consentParam == null) return
        pluggableSpi(IPNSConsentCollectorService::class.java)?.showConsentCollection(activity, consentParam, popUpId, null)
    }

    override fun reset() {}

    override fun extraParams(): Map<String, String>? = null
}
