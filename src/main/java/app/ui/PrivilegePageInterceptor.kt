/*
 * Redirects a subscription privilege Lynx link to the native privilege page through the schema
 * router. It acts only when use_native_sub_privilege_page is 1, the host is webcast_lynxview or
 * webcast_lynxview_popup, and the url parameter contains both marker substrings. Otherwise it
 * returns false and opens nothing.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

/**
 * 将订阅权益页的Lynx链接转到原生权益页
 */
object PrivilegePageInterceptor:ReplayUriInterceptor {

    override fun intercept(context: Context, uri: Uri, params: Map<String, String>): Boolean {
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "use_native_sub_privilege_page") == "1" && (uri.host == "webcast_lynxview"
                    || uri.host == "webcast_lynxview_popup")) {
            val url = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url")?:return false
            if (url.contains("user-entry-col") && url.contains("tiktok_live_fundamental_sub_user")) {
                // Missing parameters become empty strings rather than being left off the new link.
                val secAnchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sec_anchor_id")?:""
                val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance")?:""
                // Given the host check above, only the popup and full_page branches are reached.
                val pageType = when (uri.host) {
                    "webcast_lynxview_popup" -> "popup"
                    "webcast_lynxview" -> "full_page"
                    else -> ""
                }
                val enterType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_type")?:""
                val schema = UriProtector.parse("sslocal://webcast_subscribe/privilege_page").buildUpon()
                schema.appendQueryParameter("show_entrance", showEntrance)
                schema.appendQueryParameter("sec_anchor_id", secAnchorId)
                schema.appendQueryParameter("page_type", pageType)
                schema.appendQueryParameter("enter_type", enterType)
                // The new request carries only the four rebuilt parameters; the original url value
                // is not forwarded.
                SchemaRouterHolder.router.open(
                    context,
                    SchemaRequest().apply { this.uri = schema.build() },
                    params
                )
                return true
            }
        }
        return false
    }
}
