/*
 * Handles routes whose path is exactly /creator_chat_group by opening the creator room item detail
 * fragment through the host's fragment manager. Every query parameter of the request URI is copied
 * into a Bundle through ViewUtils.putQueryParam and passed as the fragment's arguments.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.PrivilegeCreatorRoomItemDetailFragment
import com.bytedance.mt.protector.impl.UriProtector

class CreatorChatGroupHandler : BaseRouteHandler() {

    override fun getPageList(): List<SchemaParam> = emptyList()

    /**
     * Exact match: a trailing slash or any other path is not handled.
     */
    override fun canHandle(uri: Uri): Boolean = uri.path == "/creator_chat_group"

    override fun openCreatorChatGroup(context: Context, request: RouteRequest, params: Map<String, String>): Boolean {
        val args = Bundle()
        // A null request URI leaves the Bundle empty, but navigation still goes ahead.
        request.uri?.let { uri ->
            UriProtector.getQueryParameterNames(uri)?.forEach { name ->
                val currentUri = request.uri
                ViewUtils.putQueryParam(
                    name,
                    if (currentUri != null) UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(currentUri, name) else null,
                    args
                )
            }
        }
        // Returns false without navigating when unwrapContext yields no host.
        val manager = unwrapContext(context)?.let { host ->
            host.supportFragmentManager
        } ?: return false
        FragmentNavigator.navigate(
            manager,
            PrivilegeCreatorRoomItemDetailFragment::class.java,
            "sub_privilege_discord_item_detail_dialog",
            null,
            args
        )
        return true
    }
}
