/*
 * Supplies consent collection parameters for a scene, taken from the ConsentCollectProcessor
 * action that the collector dependency service returns. The constructor params map is copied onto
 * the result's LIZ field. It also remembers the action's popup_id, so getCollector can build a
 * PopupConsentAction when no popupCollector was given.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.IPNSConsentCollectorDepService
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.pns.consent.collector.api.IPNSConsentCollectorService
import org.json.JSONObject

/**
 * Builds the consent collection parameters for a scene from its user communication actions.
 */
class ConsentCollectAction(
    private val sceneKey: String,
    private val popupCollector: ConsentDialogPopup? = null,
    private val params: Map<String, String> = emptyMap(),
) : ConsentParamProvider {

    /**
     * Set only by getConsentParam, so getCollector can return a PopupConsentAction only after
     * getConsentParam has run and found a non-empty popup_id.
     */
    private var currentPopupId: String = ""

    override fun getCollector(): ConsentCollector? {
        return popupCollector ?: run {
            if (currentPopupId.length > 0) PopupConsentAction(currentPopupId) else null
        }
    }

    override fun getConsentParam(): CollectConsentParam? {
        val gateService = pluggableSpi(IPNSConsentCollectorDepService::class.java)
        val actions = gateService?.LIZ(sceneKey) ?: return null
        val action = actions.firstOrNull { it.actionID == "ConsentCollectProcessor" } ?: return null
        val actionData = action.actionData
        if (actionData !is String) return null

        try {
            val jsonObj = JSONObject(actionData)
            // Bad JSON or a missing key leaves the id empty, which makes getCollector return null
            // unless a popupCollector was supplied.
            currentPopupId = jsonObj.optString("popup_id", "")
        } catch (e: Throwable) {
            currentPopupId = ""
        }

        val collectorService = pluggableSpi(IPNSConsentCollectorService::class.java)
        return collectorService?.LIZLLL(actionData)?.let { p ->
            p.LIZ = params
            p
        }
    }
}
