/*
 * Builds the email-consent agreement text for a scene. It fetches the agreement on the IO
 * dispatcher, substitutes the first highlight placeholder and attaches a click span over the
 * substituted text. If the service returns no data, only region "GB" gets a locally built
 * agreement; every other region gets null. Null is also returned when the agreement is not to be
 * shown or when the placeholder is absent.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.edm.EdmConsentAgreementData
import com.ss.android.ugc.aweme.compliance.api.services.edm.HighlightInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

object EmailAuthorizationTextUtils {

    suspend fun fetchEmailAuthorizationText(scene: String, context: Context): SpannableString? {
        val iAccountService = pluggableSpi(IAccountService::class.java)
        // The region code becomes an empty string when no account service is available.
        val regionCode = iAccountService?.getRegionCode() ?: ""
        val result = withContext(
            CoroutineDispatchers.ioDispatcher
        ) {
            // The trace begin and end calls bracket only the service call inside the IO block.
            TraceLogger.begin("EmailAuthorizationTextUtils@dc15.getEmailAuthorizationText\$result\$1")
            val service = ComplianceServiceProvider.getPnsEdmConsentService()
            val retval = service.getEmailConsentAgreementInfo(regionCode, scene)
            TraceLogger.end("EmailAuthorizationTextUtils@dc15.getEmailAuthorizationText\$result\$1")
            retval
        }
        var baseResponse = result.data
        if (baseResponse == null) {
            // The local fallback uses "{s_learnMore}" as its placeholder, matching the key of its
            // single highlight entry, so the substitution below finds it.
            if (regionCode != "GB") return null
            
            val replaceText = context.getString(R.string.i6s, "{s_learnMore}")
            val highlightText = context.getString(R.string.i6t)
            val highlightInfo = HighlightInfo(highlightText, "https://www.app.example/email/h5/edm-auth")
            val highlightMap = mapOf("s_learnMore" to highlightInfo)
            baseResponse = EdmConsentAgreementData(true, replaceText, highlightMap)
        }
        // A showAgreement that is null or false both yield null.
        if (baseResponse.showAgreement != true) return null
        val highlightInfo = baseResponse.highlightInfo
        if (highlightInfo != null) {
            // Only the first highlight entry is used; any other entries are ignored.
            val firstEntry = highlightInfo.entries.firstOrNull()
            if (firstEntry != null) {
                val (key, value) = firstEntry
                val placeholder = "{${key}}"
                val highlightText = value.text
                // Example: agreement "Agree {s_learnMore} now" with highlight "Learn more" gives
                // indexOf 6, display text "Agree Learn more now" and endIdx 6+10=16. The span then
                // covers exactly "Learn more".
                val indexOf = baseResponse.agreementText?.indexOf(placeholder)
                if (indexOf != null && indexOf >= 0 && highlightText != null) {
                    val displayStr = baseResponse.agreementText?.replace(placeholder, highlightText) ?: ""
                    // The link color falls back to 0 if the attribute does not resolve.
                    val autoDisclaimerNameColor = ThemeAttrResolver.resolveAttr(R.attr.a0r, context) ?: 0
                    // Despite its name, this value is the click span object, not a string.
                    val spannableString = LearnMoreClickListener(autoDisclaimerNameColor, value, scene, context)
                    val textToDisplay = SpannableString(displayStr)
                    val endIdx = highlightText.length + indexOf
                    try {
                        // replace() swaps every occurrence of the placeholder, but the span covers
                        // only the first one.
                        textToDisplay.setSpan(spannableString, indexOf, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {}
                    return textToDisplay
                }
                return null
            }
        }
        return null
    }
}
