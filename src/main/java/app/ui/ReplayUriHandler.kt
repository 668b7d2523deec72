/*
 * Intercepts replay schema URIs and sends them to the host's replay list page or highlight page.
 * The result is false, so other interceptors can try, when the refactor setting is 0, neither bid
 * parameter matches, the page id is neither value, or the highlight switch is off. The highlight
 * route copies a fixed set of query parameters into a Bundle under the same names before handing
 * over.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.livesetting.broadcast.LiveReplayHighlightPageRefactorSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

/**
 * 处理回放列表与高光页的 schema 跳转
 */
object ReplayUriHandler : SchemaInterceptor {
    override fun handle(ctx: Context, uri: Uri, params: Map<String, String>): Boolean {
        // The default of 0 means the handler does nothing when the setting is absent.
        val liveRecordingRefactor = SettingsManager.getValue("live_recording_refactor", 0)
        if (liveRecordingRefactor == 0) {
            return false
        }

        // Either of the two bid parameter names is accepted; the first is checked before the
        // second.
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "bdhm_bid") == "tiktok_live_fundamental_replay"
            || UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "bd_hybrid_monitor_bid") == "tiktok_live_fundamental_replay"
        ) {
            // The list route forwards an empty Bundle, so none of the URI's query parameters reach
            // the list page.
            if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "bdhm_pid") == "replay") {
                val hostAction = ServiceManager.get<IHostAction>(IHostAction::class.java)
                val args = Bundle()
                hostAction.handleSchema(ctx, "//webcast_replay_list", args)
                return true
            }
            if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "bdhm_pid") == "highlight") {
                // When this switch is off, control falls through to the final return false and the
                // URI is left for other interceptors.
                if (LiveReplayHighlightPageRefactorSetting.enable()) {
                    val hostAction = ServiceManager.get<IHostAction>(IHostAction::class.java)

                    val args = Bundle()
                    args.putString(
                        "replay_room_id",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "replay_room_id")
                    )
                    // fragment_id takes priority. fragment_id_list is read only when fragment_id
                    // is missing or empty, and its value is forwarded unchanged under the single
                    // fragment_id key.
                    var fragmentId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "fragment_id")
                    if (fragmentId.isNullOrEmpty()) {
                        fragmentId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "fragment_id_list")
                    }
                    // Unlike the keys below, which are put whatever the query returns, fragment_id
                    // is added only when it has text; otherwise the key is absent from the Bundle.
                    if (fragmentId.hasText()) {
                        args.putString("fragment_id", fragmentId)
                    }
                    // All these values stay strings, so flags such as support_bb_download,
                    // clip_disable and is_bb_fans reach the target page as text, not booleans.
                    args.putString(
                        "enter_from_page",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from_page")
                    )
                    args.putString(
                        "enter_from",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from")
                    )
                    args.putString(
                        "last_page",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "last_page")
                    )
                    args.putString(
                        "user_type",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "user_type")
                    )
                    args.putString(
                        "anchor_id",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "anchor_id")
                    )
                    args.putString(
                        "enter_method",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_method")
                    )
                    args.putString(
                        "tab_id",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "tab_id")
                    )
                    args.putString(
                        "support_bb_download",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "support_bb_download")
                    )
                    args.putString(
                        "clip_disable",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "clip_disable")
                    )
                    args.putString(
                        "is_bb_fans",
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "is_bb_fans")
                    )
                    // Returning true marks the URI as handled, so no other interceptor sees it.
                    hostAction.handleSchema(ctx, "//webcast_highlight_page", args)
                    return true
                }
            }
        }
        // Reached for every URI that matched no route.
        return false
    }

}
