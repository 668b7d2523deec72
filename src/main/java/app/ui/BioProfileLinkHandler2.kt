package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.profile.business.profile.BioProfileLinkComponent
import com.ss.android.ugc.profile.business.profile.ProfileLinkData

class BioProfileLinkHandler2(
    private val component: BioProfileLinkComponent,
    bizData: ProfileLinkData,
    private val linkSource: LinkSource
) : AntiJumpChecker {

    /**
     * True only when commonInfo, its account info and accountType are all present and accountType
     * equals 3.
     */
    private val isBusinessAccount = run {
        val commonInfo = component.commonInfo
        val userAccountInfo = commonInfo?.userAccountInfo
        val accountType = userAccountInfo?.accountType
        commonInfo != null && userAccountInfo != null && accountType != null && accountType == 3
    }

    /**
     * Must be declared after isBusinessAccount, because initializers run in order and an earlier
     * read would see false. Business accounts and a null bizData.url both give false.
     */
    private val isRestrictedUrl = run {
        isBusinessAccount.not() && bizData.url?.let {
            ComplianceServiceProvider.complianceBusinessService().shouldHideContent(bizData.url ?: "")
        } ?: false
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
        val uid = component.commonInfo?.userProfileInfo?.uid ?: return
        if (AmazonDomainHelper.isAmazonUrl(linkUrl)) {
            DirectLinkReporter.reportBioClick(component.enterFrom, false)
            DirectLinkReporter.reportDirectLinkFallback(0, component.enterFrom, false)
        }
    }

}
