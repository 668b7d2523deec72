/*
 * Handles the "/course" deep link by reading six query parameters from the request URI and
 * converting them to typed values with defaults. It then hands them in a Bundle to the host
 * subscription service. The route list is empty, so matching relies on canHandle alone.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class CourseRouteHandler : DeepLinkHandler() {
    /**
     * Exact path comparison: "/course/music_peel" does not match here.
     */
    override fun canHandle(uri: Uri): Boolean = uri.path == "/course"

    override fun getRouteMatchers(): List<SchemaParam> = emptyList()

    override fun handle(context: Context, schemaParam: RouteRequest, routeParams: Map<String, String>): Boolean {
        super.handle(context, schemaParam, routeParams)
        // A request without a URI is refused and nothing is opened.
        val uri = schemaParam.uri ?: return false

        // A missing anchor_id or course_id parameter becomes 0L, so downstream code sees 0 rather
        // than null.
        val anchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "anchor_id")?.let { CastLongProtector.parseLong(it) } ?: 0L
        val courseId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "course_id")?.let { CastLongProtector.parseLong(it) } ?: 0L
        // Text parameters default to an empty string when absent.
        val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
        val previousPage = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "previous_page") ?: ""
        val uiVersion = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "ui_version")?.let { CastIntegerProtector.parseInt(it) } ?: 0
        // Unlike ui_version, this uses toIntOrNull, so "theme_config=dark" or an absent parameter
        // both yield 0.
        val themeConfig = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "theme_config")?.toIntOrNull() ?: 0

        // The Bundle keys repeat the query parameter names, so the receiver reads the same names
        // the link used.
        ServiceLocator.get(IHostSubscription::class.java).m30(
            context,
            Bundle().apply {
                putLong("anchor_id", anchorId)
                putLong("course_id", courseId)
                putString("show_entrance", showEntrance)
                putString("previous_page", previousPage)
                putInt("ui_version", uiVersion)
                putInt("theme_config", themeConfig)
            }
        )
        // Reports the link as handled once the bundle has been passed on, whatever the receiver
        // does with it.
        return true
    }
}
