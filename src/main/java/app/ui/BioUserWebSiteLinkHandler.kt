/*
 * Decides whether a user website link in a bio may open, following the same branches as
 * BioProfileLinkHandler2 but taking the restricted-URL check from component.bizData.bioUrl.
 * Business status and restriction are both fixed when the handler is built, so later changes to
 * the component's data are not seen.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.profile.business.ur.platform.business.BioUserWebSiteComponent

class BioUserWebSiteLinkHandler(
    private val component: BioUserWebSiteComponent,
    private val linkSource: LinkSource
) : AntiJumpChecker {

    private val isBusinessAccount = run {
        val commonInfo = component.commonInfo
        val userAccountInfoStruct = commonInfo?.userAccountInfo
        val accountType = userAccountInfoStruct?.accountType

        commonInfo != null && userAccountInfoStruct != null &&
                accountType != null && accountType == 3
    }

    /**
     * Relies on isBusinessAccount being initialized above it. Business accounts are never
     * restricted, and a missing bizData or bioUrl gives false.
     */
    private val isRestrictedUrl = run {
        if (isBusinessAccount) {
            false
        } else {
            component.bizData?.bioUrl?.let {
                ComplianceServiceProvider.complianceBusinessService()
                    .shouldHideContent(component.bizData?.bioUrl ?: "")
            } ?: false
        }
    }

    override fun handleUrl(context: Context, url: String): Boolean {
        return if (!ComplianceServiceProvider.complianceBusinessService().isUrlAllowed(linkSource.url)) {
            if (url.startsWith("market://") || url.startsWith("intent://")) {
                if (SettingsManager.getInstance()
                        .getBoolean("biolink_migrate_anti_jump", true)
                ) {
                    if (isBusinessAccount) {
                        true
                    } else {
                        component.showThrottledToast(context)
                        false
                    }
                } else {
                    true
                }
            } else {
                try {
                    IntentUtils2.openUrl(
                        context,
                        if ("sslocal" == url || "localsdk" == url) IntentUtils2.normalizeScheme(url) else url
                    )
                } catch (ex: Exception) {
                    // nothing.
                }
                false
            }
        } else if (isRestrictedUrl) {
            // Reached only when linkSource.url is allowed; the report and toast run and false is
            // returned.
            reportAmazonUrlClick(linkSource.url)
            component.showThrottledToast(context)
            false
        } else {
            true
        }
    }

    private fun reportAmazonUrlClick(linkUrl: String?) {
        if (linkUrl == null) {
            return
        }
        // Nothing is reported without a profile uid. Both reports pass status 0 and use the
        // component's enterFrom.
        val uid = component.commonInfo?.userProfileInfo?.uid ?: return
        if (AmazonDomainHelper.isAmazonUrl(linkUrl)) {
            DirectLinkReporter.reportBioClick(component.enterFrom, false)
            DirectLinkReporter.reportDirectLinkFallback(0, component.enterFrom, false)
        }
    }

}
