/*
 * Opens the space detail page with the same merge-then-open flow as the subscriber-only space
 * router, but without a dispatcher pre-check. Query parameters and extras go into a Bundle tagged
 * with fragment_type. The is_fullscreen flag then chooses between the live container schema and a
 * SubSpaceDetailDialogFragment.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class PgcSubSpaceDetailRouter : BaseRouteHandler() {

    override fun getParams(): List<SchemaParam> =
        listOf(SchemaParam("sec_anchor_id", ParamRequirement.COMPULSORY))

    override fun canHandle(uri: Uri) = uri.path == "/pgc_sub_space_detail"

    override fun handle(context: Context, request: SchemaRequest, extras: Map<String, String>?): Boolean {
        super.handle(context, request, extras)
        val uri = request.uri ?: return false

        val b = Bundle()
        for (key in UriProtector.getQueryParameterNames(uri)) {
            b.putString(key, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key))
        }
        // Extras overwrite query values that have the same key, and fragment_type, set afterwards,
        // overwrites both.
        extras?.forEach { (k, v) -> b.putString(k, v) }
        b.putString("fragment_type", "pgc_sub_only_space_detail")

        // Falls back from enter_from to enter_from_merge, and then to an empty string.
        val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from")
            ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from_merge")
            ?: ""

        // Absent is_fullscreen counts as true, so only an explicit "false" or "0" opens the
        // dialog.
        if (uri.getBooleanQueryParameter("is_fullscreen", true)) {
            ServiceLocator.get(IHostAction::class.java)
                .handleSchema(context, "aweme://live/container", b)
        } else {
            // Without an activity or its fragment manager, the request still counts as handled but
            // no dialog appears.
            val activity = context.resolveActivity() ?: return true
            val fm = activity.supportFragmentManager ?: return true
            val fragment = SubSpaceDetailDialogFragment().apply {
                this.enterFrom = enterFrom
                arguments = b
            }
            fragment.show(fm, "SubSpaceDetailDialogFragment")
        }
        return true
    }
}
