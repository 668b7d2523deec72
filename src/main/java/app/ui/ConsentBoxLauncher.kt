/*
 * Finds the ConsentCollectProcessor action among the gatekeeper actions for
 * tiktok_content_creation. If that action's actionData is a string that LIZLLL turns into a
 * parameter, it opens the consent box in the given container with a ConsentBoxCallback for the
 * scene. A missing service, list, action or parameter ends the call without any effect.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.api.IPNSConsentCollectorService
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService
import com.ss.android.ugc.aweme.pns.usercommunication.api.UserCommunicationActionModel

/**
 * Shows the consent box for content creation when the gatekeeper asks for consent collection.
 */
object ConsentBoxLauncher {

    private val consentCollectorService by lazy { pluggableSpi(IPNSConsentCollectorService::class.java) }

    @JvmStatic
    fun showConsentBox(sceneKey: String, container: ViewGroup) {
        val gateService = pluggableSpi(IGatekeeperService::class.java) ?: return

        val actionList = gateService.LIZ("tiktok_content_creation")
        if (actionList == null) return

        var collectAction: UserCommunicationActionModel? = null
        // Each action is round-tripped through JSON into UserCommunicationActionModel. When
        // several actions match, the last one wins because collectAction is overwritten on each
        // match.
        for (action in actionList.actionList) {
            try {
                val json = GsonHelper.toJson(action) ?: ""
                val model = GsonHelper.fromJsonString(json, UserCommunicationActionModel::class.java)
                if (model.actionID == "ConsentCollectProcessor") {
                    collectAction = model
                }
            } catch (e: Throwable) {
                // Actions that can't be converted are skipped.
            }
        }

        if (collectAction == null) return

        val actionData = collectAction.actionData
        // Non-string action data, including null, stops here; only string data is handed to
        // LIZLLL.
        if (actionData !is String) return

        val service = consentCollectorService
        val collectConsentParam = service?.LIZLLL(actionData)

        if (collectConsentParam != null) {
            val collectorService = consentCollectorService
            collectorService?.LIZJ(
                container.context,
                collectConsentParam,
                ConsentBoxCallback(sceneKey, container),
                null,
            )
        }
    }
}
