/*
 * Redirects certain Lynx-view schema URIs to a native subscription privilege page. handleUri
 * returns false, leaving the URI to other interceptors, unless the opt-in flag is "1", the host is
 * one of two Lynx hosts, and the embedded url contains both markers. Otherwise it builds an
 * sslocal URI with four query values, opens it through SchemaRouterHolder with the incoming
 * bundle, and returns true.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

/**
 * 子权益页：收拢 lynx-页面到 native 页面
 */
object LynxPgcPrivilegeUriHandler : SchemaInterceptor {
    override fun handleUri(
        context: Context,
        uri: Uri,
        bundle: Map<String, String>?
    ): Boolean {
        val realUri = uri.takeIf {
            it.getQueryParameter(USE_NATIVE_PGC_SUB_PRIVILEGE_PAGE) == "1" && (it.host == "webcast_lynxview" || it.host == "webcast_lynxview_popup")
        } ?: return false

        val url = realUri.getQueryParameter(URL) ?: return false
        if (!(url.contains("user-entry-col") && url.contains("tiktok_live_fundamental_sub_user"))) {
            return false
        }

        // Missing parameters become empty strings, so all four query keys are always appended.
        val secAnchorId = realUri.getQueryParameter("sec_anchor_id").orEmpty()
        val showEntrance = realUri.getQueryParameter(SHOW_ENTRANCE).orEmpty()
        // The host was already checked above, so only popup or full_page can result here.
        val pageType = when (realUri.host) {
            "webcast_lynxview_popup" -> "popup"
            "webcast_lynxview" -> "full_page"
            else -> ""
        }
        val enterType = realUri.getQueryParameter(ENTER_TYPE).orEmpty()

        val schemaBuilder = UriProtector.parse("sslocal://webcast_subscribe/pgc_privilege_page")
            .buildUpon()
            .appendQueryParameter(SHOW_ENTRANCE, showEntrance)
            .appendQueryParameter("sec_anchor_id", secAnchorId)
            .appendQueryParameter("page_type", pageType)
            .appendQueryParameter(ENTER_TYPE, enterType)
            .build()

        val request = RouteRequest().apply {
            this.uri = schemaBuilder
        }
        SchemaRouterHolder.router.openSchema(context, request, bundle)

        return true
    }

    private const val USE_NATIVE_PGC_SUB_PRIVILEGE_PAGE = "use_native_pgc_sub_privilege_page"
    private const val URL = "url"
    private const val SHOW_ENTRANCE = "show_entrance"
    private const val ENTER_TYPE = "enter_type"
}
