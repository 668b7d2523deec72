/*
 * Result holding a consent-needed flag, a result code, optional consent parameters and a rowData
 * string.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam

data class FBVInfoAccessDecisionResult(
    val needCollectConsent: Boolean,
    val resultCode: Int,
    val collectConsentParam: CollectConsentParam?,
    val rowData: String
)
