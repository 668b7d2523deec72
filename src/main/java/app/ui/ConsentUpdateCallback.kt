/*
 * Handles the result of a consent update made for one chosen status. Success asks the collector
 * service to update consent with the collect callback and collector, tagged differently for
 * approval and rejection; failure reports an error to the optional callback and tracks an
 * exception event rebuilt from the business, policy version and style.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.consent.collector.PNSConsentCollectorServiceImpl
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import kotlin.jvm.internal.AwS421S0200000_27

class ConsentUpdateCallback(
    val consentChoice: ConsentStatus,
    val collectorService: PNSConsentCollectorServiceImpl,
    val collector: ConsentCollector,
    val collectCallback: ConsentCollectCallback?,
    val business: String,
    val policyVersion: String,
    val style: String
) : ConsentCallback2 {

    override fun onSuccess(statusCode: Int, statusMessage: String) {
        // Statuses other than APPROVE and REJECT are ignored on success.
        when (consentChoice) {
            ConsentStatus.APPROVE -> {
                collectorService.updateConsent(AwS421S0200000_27(collectCallback, collector, 46))
            }
            ConsentStatus.REJECT -> {
                collectorService.updateConsent(AwS421S0200000_27(collectCallback, collector, 47))
            }
            else -> {}
        }
    }

    override fun onFailure(statusCode: Int, statusMessage: String) {
        collectCallback?.onError("update_consent_fail")
        val params = CollectConsentParam(business, policyVersion, style, null, false)
        val extra = mapOf("error_code" to statusCode.toString(), "error_msg" to statusMessage)
        ConsentCollectorEvents.trackException("update_consent_fail", params, extra)
    }
}
