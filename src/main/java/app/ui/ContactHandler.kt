/*
 * Handles /contact links by collecting several values from the URI: the anchor, entrance, panel
 * type, title and leads id strings, a JSON list of contact options, and two nested query strings.
 * It passes them all to openContactPanel on IPcsService's pcsAbility. The fragment manager is only
 * checked for presence and is never passed on.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContactHandler : DeepLinkHandler2() {
    override fun getRules(): List<SchemaParam> = emptyList()

    override fun canHandle(uri: Uri): Boolean = uri.path == "/contact"

    override fun handle(
        context: Context,
        request: SchemaRequest,
        params: Map<String, String>
    ): Boolean {
        super.handle(context, request, params)
        val uri = request.uri ?: return false

        val anchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "anchor_id") ?: ""
        val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
        val panelType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "panel_type") ?: ""
        val title = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "title") ?: ""
        val leadsId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "leads_id") ?: ""
        val rawOptions = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "options")
        // options arrives as URL-encoded JSON; a missing value decodes to "", which Gson parses to
        // null, so it becomes an empty list.
        val decoded = Uri.decode(rawOptions ?: "")
        val options: List<PcsContactOption> = try {
            if (decoded != null) {
                val type = object : TypeToken<List<PcsContactOption>>() {}.type
                Gson().fromJson<List<PcsContactOption>>(decoded, type) ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            // Malformed JSON or a type mismatch is swallowed here, so the panel opens with no
            // options rather than failing.
            emptyList()
        }
        val actionInfo = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "action_info")
        // action_info and extra_params each carry a nested query string that
        // UrlQueryParser.parseQuery parses; an absent parameter is parsed as "".
        val parsedActionInfo = UrlQueryParser.parseQuery(actionInfo ?: "")
        val extraParams = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "extra_params")
        val parsedExtraParams = UrlQueryParser.parseQuery(extraParams ?: "")

        // Returns true without opening anything when no fragment manager is found.
        if (ActivityUtils.getFragmentManager(context, false) == null) return true
        ServiceLocator.getService(IPcsService::class.java).pcsAbility.openContactPanel(
            anchorId,
            showEntrance,
            panelType,
            title,
            leadsId,
            options,
            parsedActionInfo,
            parsedExtraParams,
        )
        return true
    }
}
