/*
 * Maps a decision maker eligibility model to an FBVInfoAccessDecisionResult, using numbered result
 * types to record why consent is or is not collected. Type 0 comes only from the path that yields
 * a parsed parameter whose consentKey equals the DATA_BIO_FBV key. Only on that path is the
 * parameter attached to the result.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.pns.consent.collector.api.IPNSConsentCollectorService
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi

/**
 * Turns a decision maker eligibility response into an FBV consent collection decision.
 */
object ConsentEligibilityResolver {
    private val consentCollectorService by lazy { pluggableSpi(IPNSConsentCollectorService::class.java) }

    @JvmStatic
    fun resolveEligibility(model: DecisionMakerNetworkApi.EligibilityModel?): FBVInfoAccessDecisionResult {
        // 0 means consent has to be collected; any other value tells why not.
        val decisionResultType: Int
        var consentCollectParam: CollectConsentParam? = null

        // The codes are: 1 no model, 2 model already eligible, 3 no actions, 4 no
        // ConsentCollectProcessor action, 5 empty action params, 6 missing collector service, null
        // parameter or wrong consent key. For example, an ineligible model whose last matching
        // action carries params that parse to another consent key yields 6.
        when {
            model == null -> {
                decisionResultType = 1
            }
            model.isEligible -> {
                decisionResultType = 2
            }
            model.actionList.isEmpty() -> {
                decisionResultType = 3
            }
            else -> {
                // lastOrNull picks the final matching action when several match.
                val found = model.actionList.lastOrNull { it.actionId == "ConsentCollectProcessor" }
                if (found == null) {
                    decisionResultType = 4
                } else {
                    val actionParams = found.actionParams
                    if (actionParams.isNullOrEmpty()) {
                        decisionResultType = 5
                    } else {
                        val collectorService = consentCollectorService
                        if (collectorService != null) {
                            val param = collectorService.LIZLLL(requireNotNull(found.actionParams))
                            val paramValid = param != null &&
                                param.consentKey == ConsentType.DATA_BIO_FBV.key
                            if (paramValid) {
                                consentCollectParam = param
                                decisionResultType = 0
                            } else {
                                decisionResultType = 6
                            }
                        } else {
                            decisionResultType = 6
                        }
                    }
                }
            }
        }

        // isEligible here means consent must be collected (type 0), so a model whose own
        // isEligible is true yields false. rawPPFResponse is empty when the model is null.
        return FBVInfoAccessDecisionResult(
            isEligible = decisionResultType == 0,
            decisionResultType = decisionResultType,
            consentCollectParam = consentCollectParam,
            rawPPFResponse = model?.toString() ?: "",
        )
    }
}
