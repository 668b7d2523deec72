/*
 * Sends compliance policy calls and builds a styled link text. submitRegionChange and
 * loadPolicyIfAvailable each fetch the policy service from ComplianceServiceProvider and do
 * nothing when it is null. buildLinkText runs inside a caller's UiComposer and returns an
 * AnnotatedText in which the embedded term carries the theme's link style and highlight colour.
 */
package app.ui

import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.Locale

object ComplianceHelper {

    /**
     * Requests the sign-up/login policy for [regionCode], passing the
     * upper-cased store region when one is known.
     */
    @JvmStatic
    fun submitRegionChange(regionCode: String) {
        val policyService = ComplianceServiceProvider.getCompliancePolicyService()
        if (policyService != null) {
            val policyType = KidsPolicyType.ACCOUNT_SIGNUP_OR_LOGIN.getValue()
            val changeRegionService = pluggableSpi(
                IPNSChangeRegionService::class.java
            ) as IPNSChangeRegionService?
            val currentRegion = changeRegionService?.getStoreRegion()?.uppercase(Locale.ROOT)
            val request = PolicyRequest(policyType, regionCode, true, true, currentRegion, false)
            policyService.requestPolicy(request, EmptyCompletionObserver())
        }
    }

    /**
     * Formats [linkTextResId] with the string of [termTextResId] and styles
     * that term as a link when it is found in the result.
     */
    @JvmStatic
    fun buildLinkText(linkTextResId: Int, termTextResId: Int, composer: UiComposer): AnnotatedText {
        composer.startReplaceGroup(1048138994)
        val term = StringResources.get(termTextResId, composer)
        val fullText = StringResources.format(linkTextResId, arrayOf<Any>(term), composer)
        // indexOf returns -1 when the term is absent, which makes termEnd equal term.length - 1,
        // and the check below then leaves the text unstyled. Example: fullText "Read the Terms"
        // with term "Terms" gives the range 9..14, which fits the length of 14.
        val termStart = fullText.indexOf(term)
        val termEnd = termStart + term.length
        val builder = AnnotatedBuilder()
        builder.append(fullText)
        // The inner replace group brackets the conditional theme reads so that both branches leave
        // the same group shape; it is closed before the outer group.
        composer.startReplaceGroup(-2055729406)
        if (termStart >= 0 && termEnd <= fullText.length) {
            val linkStyle = ThemeProvider.current(composer).linkStyle
            val style = TextStyleSpec.copy(
                0, 0, 16777214,
                ThemeProvider.get(composer).highlight,
                0L, 0L,
                null, linkStyle, null, null
            )
            builder.addStyle(style.spanStyle, termStart, termEnd)
        }
        composer.endReplaceGroup()
        val result = builder.toAnnotatedString()
        composer.endReplaceGroup()
        return result
    }

    /**
     * Asks the compliance policy service, if present, to load its policy.
     */
    @JvmStatic
    fun loadPolicyIfAvailable(email: String, link: String) {
        val policyService = ComplianceServiceProvider.getCompliancePolicyService()
        policyService?.loadPolicy()
    }

}
