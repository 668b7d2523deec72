/*
 * Turns an /emote_poll_result request into a bundle of its query and route parameters, tagged with
 * the poll result fragment type. It then either opens the host container schema or posts an
 * open-popup event through EventBus14. The is_fullscreen query flag picks the branch, and the
 * enter-from value is used only on the popup path.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class EmotePollResultSchemaHandler : BaseRouteHandler2() {
    override fun getParams(): List<SchemaParam> = EmptyList2

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/emote_poll_result"
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        super.handle(context, request, routeParams)
        // A request without a URI is reported unhandled.
        val uri = request.uri ?: return false
        val bundle = Bundle()
        for (name in UriProtector.getQueryParameterNames(uri)) {
            ViewUtils2.putParam(name, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name), bundle)
        }
        // Route parameters are written after the query parameters, and fragment_type after both.
        if (routeParams != null) {
            for ((k, v) in routeParams) {
                ViewUtils2.putParam(k, v, bundle)
            }
        }
        ViewUtils2.putParam("fragment_type", "sub_emote_poll_result", bundle)
        // Falls back from enter_from to enter_from_merge, then to an empty string when neither
        // yields a value.
        val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from")
            ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from_merge")
            ?: ""
        // An absent flag means true. Per Uri.getBooleanQueryParameter, only "false" or "0" select
        // the popup, e.g. is_fullscreen=0.
        val isFullscreen = uri.getBooleanQueryParameter("is_fullscreen", true)
        if (isFullscreen) {
            val hostAction = ServiceLocator12.getService(IHostAction::class.java)
            hostAction.handleSchema(context, "aweme://live/container", bundle)
            return true
        } else {
            val local = EventBus14.get()
            val request2 = EventRequest2(
                type = PageType15.SUB_EMOTE_POLL_RESULT_POPUP,
                actionType = ActionType4.OPEN,
                enterFrom = enterFrom,
                bundle = bundle,
            )
            local.send(request2)
            return true
        }
    }
}
