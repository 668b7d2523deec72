/*
 * Handles /decoration/item_editor links during the live preview by publishing a
 * PreviewDecorationCreateSchemeEvent payload on the global data channel. Two gates come first: the
 * preview must be on top, and any live mode found through the activity's channel fragment must be
 * VIDEO.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.live.broadcast.PreviewDecorationCreateSchemeEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

class ItemEditorHandler: DeepLinkHandler2() {
    override fun getRules(): List<SchemaParam> = emptyList()

    override fun canHandle(uri: Uri): Boolean = uri.path == "/decoration/item_editor"

    override fun handle(
        context: Context,
        request: SchemaRequest,
        params: Map<String, String>
    ): Boolean {
        super.handle(context, request, params)
        val uri = request.uri ?: return false

        if (!ViewUtils.isPreviewOnTop()) return false

        val activity = ActivityResolver.resolveActivity(context)
        val provider = DataChannelProvider.findChannelFragment(activity)
        val channel = provider?.provideDataChannel()
        // If the channel fragment, its data channel or the mode is missing, liveMode is null and
        // the link still proceeds; only a known non-VIDEO mode returns false.
        val liveMode = channel?.getData(LiveModeChannel::class.java)
        if (liveMode != null && liveMode != LiveMode.VIDEO) return false

        val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
        val text = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "text") ?: ""

        // The payload records the origin as go_live and the current epoch time in milliseconds as
        // a decimal string, alongside the entrance and text, each "" when absent.
        DataChannelGlobal.INSTANCE.putData(
            PreviewDecorationCreateSchemeEvent::class.java,
            mapOf(
                "deeplink_origin" to "go_live",
                "deeplink_start_time" to System.currentTimeMillis().toString(),
                "show_entrance" to showEntrance,
                "text" to text,
            ),
        )

        return true
    }
}
