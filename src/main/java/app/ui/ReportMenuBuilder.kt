/*
 * Builds menu entries for a reported link and sends a report request. Every entry pairs an icon
 * and a title with an action wrapper. The Spark list always starts with the report entry and then
 * adds browser and copy-link entries according to two feature flags, while the flag list holds
 * only a report entry. reportContent collects query parameters from the params map, the link
 * source and the current account into one Uri.Builder and hands it to the compliance report
 * service.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R

object ReportMenuBuilder {

    @JvmStatic
    fun buildItem(iconRes: Int, titleRes: Int, action: () -> Unit): BasePaymentMenuTriggerView {
        val item = BasePaymentMenuTriggerView()
        item.setIcon(iconRes)
        item.setTitle(titleRes)
        item.setAction(MenuTriggerAction(action))
        return item
    }

    @JvmStatic
    fun buildMenuAction(
        context: Context?,
        iconRes: Int,
        titleRes: Int,
        action: () -> Unit,
    ): SecurityActionConfig {
        // A null context yields an empty title, while the icon and action are still set.
        return SecurityActionConfig(
            context?.getString(titleRes) ?: "",
            iconRes,
            ReportOptionAction(action),
        )
    }

    @JvmStatic
    fun buildSparkMenuItems(
        context: Context,
        activity: LinkSource,
        extraParams: Map<String, Any?>,
    ): List<SecurityActionConfig> {
        val items: ArrayList<SecurityActionConfig> = ArrayList()
        // Order is fixed: report, then compass, then link. Both flags on gives three entries; both
        // off gives one.
        items.add(buildMenuAction(context, R.raw.icon_flag, R.string.r6a, ReportLinkAction(activity, extraParams)))
        // The flag value is cast to Boolean, so a non-Boolean value throws ClassCastException.
        if (FeatureFlags.isCompassEnabled.value as Boolean) {
            items.add(
                buildMenuAction(
                    context, R.raw.icon_compass, R.string.m1z, OpenLinkInBrowserAction(activity, extraParams)
                )
            )
        }
        if (FeatureFlags.isLinkEnabled.value as Boolean) {
            items.add(
                buildMenuAction(
                    context, R.raw.icon_link, R.string.sa3, CopyReportedLinkAction(activity, extraParams)
                )
            )
        }
        return items
    }

    @JvmStatic
    fun buildFlagMenuItems(
        context: Context,
        activity: LinkSource,
        extraParams: Map<String, Any?>,
    ): List<SecurityActionConfig> {
        // Same report entry as the Spark list, but built with ReportLinkOnlyAction and with no
        // optional entries.
        return mutableListOf(
            buildMenuAction(
                context, R.raw.icon_flag, R.string.r6a, ReportLinkOnlyAction(activity, extraParams)
            )
        )
    }

    @JvmStatic
    fun reportContent(activity: LinkSource, params: Map<String, Any?>) {
        val builder: Uri.Builder = Uri.Builder()
        val aweme: Aweme? =
            ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(params.get("aweme_id") as String?)
        val pageUrl: String? = activity.getLinkUrl()
        val reportType: String? = params.get("report_type") as String?
        val withReportType: Uri.Builder = builder.appendQueryParameter("report_type", reportType)
        val ownerId: String? = params.get("owner_id") as String?
        val withOwnerId: Uri.Builder = withReportType.appendQueryParameter("owner_id", ownerId)
        val enterFrom: String? = params.get("enter_from") as String?
        val withEnterFrom: Uri.Builder = withOwnerId.appendQueryParameter("enter_from", enterFrom)
        val withReportedUrl: Uri.Builder = withEnterFrom.appendQueryParameter("reported_url", pageUrl)
        // The cast throws if the current account service is not an AccountUserService.
        val userId: String = (ServiceLocator.getCurrentAccountService() as AccountUserService).getCurUserId()
        val withUserId: Uri.Builder = withReportedUrl.appendQueryParameter("user_id", userId)
        // A missing Aweme or a null aid becomes an empty string, so object_id is always present.
        var objectId: String? = if (aweme == null) null else aweme.getAid()
        if (objectId == null) {
            objectId = ""
        }
        withUserId.appendQueryParameter("object_id", objectId)
        // The builder passed here is the one all the appends above went into.
        ComplianceServiceProvider.getReportService()
            .openReport(AppContextHolder.getCurrentContext(), builder)
    }
}
