/*
 * Routes "/pgc_privilege_page" links to one of two pages, chosen by the page_type parameter. A
 * "full_page" link has all its query parameters and map entries bundled and forwarded to the
 * host's live container schema. Any other link builds a PrivilegeDetailPageInitParam and opens the
 * privilege detail page through PGCSubsService.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.comp.api.pgcsubscription.service.PGCSubsService
import com.bytedance.android.livesdkapi.host.IHostAction

class PgcPrivilegePageSchemaHandler : BaseRouteHandler2() {
    override fun canHandle(uri: Uri): Boolean = uri.path == "/pgc_privilege_page"

    /**
     * sec_anchor_id is compulsory, page_type is important and is_anchor falls under others.
     */
    override fun getSchemaParams(): List<SchemaParam?> =
        listOf(
            SchemaParam("sec_anchor_id", ParamRequirement.COMPULSORY),
            SchemaParam("page_type", ParamRequirement.IMPORTANT),
            SchemaParam("is_anchor", ParamRequirement.OTHERS),
        )

    override fun handleSchema2(context: Context, request: SchemaRequest, map: MutableMap<String?, String?>?): Boolean {
        super.handleSchema2(context, request, map)
        val uri = request.uri ?: return false
        val pageType = uri.getQueryParameter("page_type") ?: ""
        // This condition holds only when pageType is "full_page"; "popup", a missing value ("") or
        // any other value goes to the else branch.
        if (pageType != "popup" && pageType == "full_page") {
            val bundle = Bundle()
            uri.getQueryParameterNames().forEach { name -> BundleUtils.putBundleValue(name, uri.getQueryParameter(name), bundle) }
            // Map entries are written after the URI's query parameters, and original_url and
            // fragment_type are written after both.
            map?.forEach { (name, value) -> BundleUtils.putBundleValue(name, value, bundle) }
            BundleUtils.putBundleValue("original_url", uri.toString(), bundle)
            BundleUtils.putBundleValue("fragment_type", "pgc_privilege_page", bundle)
            val hostAction = ServiceLocator26.getService(IHostAction::class.java)
            hostAction.handleSchema(context, "aweme://live/container", bundle)
        } else {
            // Only the exact string "1" makes this true; "true" or "yes" gives false.
            val isAnchor = uri.getQueryParameter("is_anchor") == "1"
            val showEntrance = uri.getQueryParameter("show_entrance") ?: ""
            val groupId = uri.getQueryParameter("group_id") ?: ""
            val secAnchorId = uri.getQueryParameter("sec_anchor_id") ?: ""
            val demoSource = uri.getQueryParameter("demo_source") ?: ""
            val extraLogPb = uri.getQueryParameter("extra_log_pb") ?: ""
            val previousPage = uri.getQueryParameter("previous_page") ?: ""
            // Both the tier and month values go through toLongOrNull, so a missing or non-numeric
            // value such as "abc" becomes 0L. scenario defaults to "live". use_new_style is false
            // when absent, and show_dim is true only for "1".
            val privilegeDetailPageInitParam = PrivilegeDetailPageInitParam(
                uri.getQueryParameter("log_param") ?: "",
                uri.getQueryParameter("scenario") ?: "live",
                uri.getBooleanQueryParameter("use_new_style", false),
                uri.getQueryParameter("package_id") ?: "",
                uri.getQueryParameter("liveSubOnlyLiveTier")?.let { it.toLongOrNull() } ?: 0L,
                uri.getQueryParameter("liveSubOnlyLiveMonth")?.let { it.toLongOrNull() } ?: 0L,
                extraLogPb,
                uri.getQueryParameter("show_dim") == "1",
                uri,
                null,
                previousPage,
                0x402
            )
            val pgcSubsService = ServiceLocator26.getService(PGCSubsService::class.java)
            pgcSubsService.showPrivilegeDetailPage(context, isAnchor, showEntrance, groupId, secAnchorId, demoSource, privilegeDetailPageInitParam)
        }
        // Both branches return true once the page request has been passed on.
        return true
    }
}
