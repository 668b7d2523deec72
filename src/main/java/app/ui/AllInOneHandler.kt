/*
 * Handles deep links whose path is exactly /allinone by reading contact-related query parameters
 * and opening the bio dialog through IPcsService's pcsAbility. handle collects the dm and form
 * schemas, the entrance, anchor and room ids, and two boolean flags from the URI, then calls
 * showBioDialog only if ActivityUtils finds a fragment manager.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.UriProtector

class AllInOneHandler: DeepLinkHandler2() {

    override fun getRules(): List<SchemaParam> = emptyList()

    override fun canHandle(uri: Uri): Boolean = uri.path == "/allinone"

    override fun handle(context: Context, request: SchemaRequest, params: Map<String, String>): Boolean {
        super.handle(context, request, params)
        val uri = request.uri ?: return false
        val user = UserService.getInstance().user()?.user

        val dmSchema = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "dm_schema")
        val formSchema = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "form_schema")
        val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
        // Uses sec_anchor_id unless it is blank or the literal "0"; otherwise it falls back to the
        // logged-in user's secUid, then to "". For example, sec_anchor_id=0 yields the current
        // user's secUid.
        val anchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sec_anchor_id")?.takeIf {
            it != "0" && it.isNotBlank()
        } ?: user?.secUid ?: ""
        val roomId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "room_id") ?: ""
        // Android's getBooleanQueryParameter treats "false" and "0" as false, any other value as
        // true, and a missing parameter as the default false.
        val isAnchor = uri.getBooleanQueryParameter("is_anchor", false)
        val useNewContactStyle = uri.getBooleanQueryParameter("force_new_style", false)

        // With no fragment manager nothing is shown, yet true is still returned; only a null URI
        // returns false.
        if (ActivityUtils.getFragmentManager(context, false) == null) return true
        ServiceLocator.getService(IPcsService::class.java).pcsAbility.showBioDialog(
            ServicePlusRequest(showEntrance, anchorId, roomId, isAnchor),
            mapOf("dm_schema" to dmSchema, "form_schema" to formSchema),
            false,
            useNewContactStyle,
            null,
        )

        return true
    }
}
