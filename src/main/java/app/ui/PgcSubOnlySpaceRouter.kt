/*
 * Routes the subscriber-only space link. SubscribeUriDispatcher gets the first chance at the
 * request. Otherwise the URI's query parameters and the caller extras are merged into one Bundle.
 * The is_fullscreen flag then opens either the live container schema or a
 * SubSpaceFeedDialogFragment, and the container is the default.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedDialogFragment
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class PgcSubOnlySpaceRouter : BaseRouteHandler() {

    override fun getParams(): List<SchemaParam> =
        listOf(SchemaParam("sec_anchor_id", ParamRequirement.COMPULSORY))

    override fun canHandle(uri: Uri) = uri.path == "/pgc_sub_only_space"

    override fun handle(context: Context, request: SchemaRequest, extras: Map<String, String>?): Boolean {
        super.handle(context, request, extras)
        val uri = request.uri ?: return false

        // When the dispatcher claims the request, no Bundle is built and nothing else opens.
        if (SubscribeUriDispatcher.handleUri(context, request, extras)) return true

        val b = Bundle()
        for (key in UriProtector.getQueryParameterNames(uri)) {
            b.putString(key, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key))
        }
        // Extras are written after the query values, so a shared key takes the extra's value, and
        // fragment_type below overrides both.
        extras?.forEach { (k, v) -> b.putString(k, v) }
        b.putString("fragment_type", "pgc_sub_only_space")

        // Prefers enter_from, then enter_from_merge, then an empty string.
        val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from")
            ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from_merge")
            ?: ""

        // Android returns the default true when is_fullscreen is absent and false only for "false"
        // or "0", so is_fullscreen=0 takes the dialog branch.
        if (uri.getBooleanQueryParameter("is_fullscreen", true)) {
            ServiceLocator.get(IHostAction::class.java)
                .handleSchema(context, "aweme://live/container", b)
        } else {
            val activity = context.resolveActivity() ?: return true
            val fm = activity.supportFragmentManager ?: return true

            val fragment = SubSpaceFeedDialogFragment().apply {
                this.enterFrom = enterFrom
                arguments = b
            }
            fragment.hostFragmentManager = fm
            fragment.show(fm, "SubOnlySpaceFeedDialogFragment")
        }
        return true
    }
}
