/*
 * Handles a click on a video's privacy-setting text. It first works out whether the video is the
 * viewer's own PUGC template, then stores that and the event fields in the shared
 * PrivacyTrackingState and reports them. Finally it either shows an unavailable toast or opens the
 * privacy-setting panel for the video. The isUnavailable flag is fixed at construction, so it
 * picks the same branch for every click.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * 可见性设置文字的点击监听器，带防抖功能
 */
class DebouncedPrivacyClickListener(
    private val sharePanelData: VideoViewerEntranceView,
    private val isUnavailable: Boolean,
    private val textView: TuxTextView,
) : DebouncedClickListener2(1700L) {

    override fun onDebouncedClick(v: View?) {
        v?.let {
            // True only when the aweme has a PUGC template anchor whose extra JSON gives an
            // origin_video_id equal to the aweme's aid and an author_id equal to the current user
            // id. For example, an extra of {"origin_video_id":"123","author_id":"u9"} on aid 123,
            // viewed by u9, gives true. A null aweme or an empty anchor list gives false.
            val isOwnTemplateAllowed = sharePanelData.aweme?.let { aw ->
                if (!aw.anchors.isNullOrEmpty()) {
                    // Only the first anchor of the template type is checked; any later ones are
                    // ignored.
                    val anchor = aw.anchors.firstOrNull { it.type == AnchorType4.ANCHOR_PUGC_TEMPLATE.type }
                    // Malformed JSON or a missing key turns into an empty string instead of
                    // throwing, so a bad extra cannot crash the click.
                    val originVideoId = anchor?.extra?.let { extra ->
                        try { JSONObject(extra).opt("origin_video_id")?.toString() ?: "" } catch (e: Exception) { "" }
                    } ?: ""
                    val isOwnVideo = anchor != null && originVideoId == aw.aid
                    
                    // The extra is parsed a second time for author_id, and only when the video
                    // check passed, because && short-circuits.
                    val isOwn = isOwnVideo && (anchor?.extra?.let { extra ->
                        try { JSONObject(extra).opt("author_id")?.toString() ?: "" } catch (e: Exception) { "" }
                    } ?: "") == ServiceLocator31.get().curUserId
                    isOwn
                } else false
            } ?: false

            // 上报埋点
            PrivacyTrackingState.apply {
                // The fields are assigned on the shared object before report() runs, so they must
                // all be set first.
                eventName = "click_privacy_setting_video"
                eventType = sharePanelData.feedParam?.eventType ?: ""
                enterMethod = "post"
                isOwnTemplate = isOwnTemplateAllowed
                report()
            }

            // The tracking event is sent in both branches, whether or not the setting can be
            // changed.
            if (isUnavailable) {
                // 显示不可用提示
                val toast = ToastBuilder6(textView)
                toast.setMessage(textView.getResources().getString(R.string.rj5))
                toast.show()
            } else {
                // 弹出可见性选择面板
                sharePanelData.aweme?.let { aweme ->
                    ShareDependServiceImpl.getInstance().openPrivacySetting(
                        textView.getContext(),
                        aweme,
                        "",
                        sharePanelData.feedParam?.eventType ?: "",
                        "bottom_bar",
                        "",
                        false,
                        false
                    )
                }
            }
        }
    }
}
