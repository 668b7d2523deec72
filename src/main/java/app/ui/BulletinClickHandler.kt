/*
 * Handles /decoration/foundation_bulletin_click links by posting the show_entrance query value,
 * wrapped in a StringHolder, to the default SchemaEventBus.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

class BulletinClickHandler : DeepLinkHandler2() {
    override fun getRules(): List<SchemaParam> = emptyList()

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/decoration/foundation_bulletin_click"
    }

    override fun handle(
        context: Context,
        request: SchemaRequest,
        params: Map<String, String>
    ): Boolean {
        super.handle(context, request, params)
        val uri = request.uri ?: return false
        // Maps every query parameter name to its value, with "" for a missing value; only
        // show_entrance is read from the map, defaulting to "" when absent.
        val extraMap = UriProtector.getQueryParameterNames(uri).associateWith { key ->
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key) ?: ""
        }

        SchemaEventBus.getDefault().post(StringHolder(extraMap["show_entrance"] ?: ""))
        return true
    }
}
