/*
 * Handles the dm deep link by reading anchor, room, SKU and display options from its query and
 * building a PinCardUpsellSendAction. Missing anchor ids fall back to the signed-in user. When the
 * link carries sku_schema, the action runs on it at once; otherwise a form is fetched for the
 * anchor and room, with DmSchemaExtractor wrapping the action as the result handler.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.UriProtector

class DmSchemeHandler : DeepLinkHandler2() {

    override fun getFilters(): List<SchemaParam> = EmptyList2

    /**
     * Exact path match; host and query are not checked.
     */
    override fun canHandle(uri: Uri): Boolean =
        uri.path == "/service/dm"

    override fun handleUri(
        context: Context,
        nv: SchemaRequest,
        map: Map<String, String>
    ): Boolean {
        super.handleUri(context, nv, map)
        // A request without a uri returns false; any other returns true.
        val uri = nv.uri ?: return false
        val user = UserService.getInstance().user()
        val currentUser = user?.currentUser()

        val entrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
        // A missing or unparseable anchor_id falls back to the current user's id, and stays null
        // when no user is available.
        val anchorId = run {
            val fromUri = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "anchor_id")
                ?.let { LongParser.parseOrNull(it) }
            fromUri ?: currentUser?.id
        }
        val secAnchorId = run {
            val fromUri = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sec_anchor_id")
            // A blank value or "0" counts as absent and falls back to the user's secUid, or an
            // empty string.
            if (fromUri.isNullOrBlank() || fromUri == "0") {
                currentUser?.secUid ?: ""
            } else {
                fromUri
            }
        }
        // Defaults to -1 when absent or unparseable; the form fetch then receives the string "-1".
        val roomId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "room_id")
            ?.let { LongParser.parseOrNull(it) } ?: -1L
        val schemaUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sku_schema")
        // The back button shows unless the parameter is exactly "0", so an absent parameter shows
        // it.
        val showBackButton = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_back_button") != "0"
        val skuId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sku_id")
            ?.let { LongParser.parseOrNull(it) }
        // Also true when both ids are null, that is, with no anchor_id and no current user.
        val isAnchor = anchorId == currentUser?.id

        val action = PinCardUpsellSendAction(
            entrance = entrance,
            showBackButton = showBackButton,
            anchorId = anchorId,
            secAnchorId = secAnchorId,
            roomId = roomId,
            skuId = skuId
        )

        if (schemaUrl != null) {
            action.invoke(schemaUrl)
        } else {
            FormFetcher.fetch(
                ServicePlusPreviewLoader(
                    ServicePlusPreviewRepository()
                ),
                secAnchorId,
                roomId.toString(),
                isAnchor,
                DmSchemaExtractor(action),
                EmptyPinCardCallback()
            )
        }
        return true
    }
}
