/*
 * Handles taps on items in a picker for online recordings. In multi-select mode, a busy flag on
 * the host lets only one selection action start. In single-select mode, the click proceeds if the
 * item is playable or carries an online video URL, and otherwise shows an unsupported-video toast.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS401S0200000_7

class OnlineMediaClickHandler(val host: LiveRecordingsPickerFragment) : MediaClickCallback {

    override fun onMediaClick(view: View, item: TikTokMediaModel) {
        host.pickListener?.beforeClick()
        val fragment = host
        if (fragment.selectionState.multiSelectEnabled) {
            // 防止重复处理点击
            if (!host.isHandlingClick) {
                host.isHandlingClick = true
                host.handleItemAction(
                    singleSelect = true,
                    processSelection = host.sceneType != 15,
                    model = item,
                    availableSpace = -1,
                    action = AwS253S0300000_7(fragment, item, view, 18)
                )
            }
        } else {
            // An online URL is enough even when the local playability check fails. Here
            // availableSpace is remainingCount, while multi-select passes -1.
            if (MediaPlayabilityCache.isPlayable(item, true) || item.onlineVideoUrl != null) {
                host.handleItemAction(
                    singleSelect = false,
                    processSelection = host.sceneType != 15,
                    model = item,
                    availableSpace = host.remainingCount,
                    action = AwS401S0200000_7(fragment, item, 45)
                )
            } else {
                host.mActivity?.let {
                    val ttToast = CreativeToastBuilder()
                    ttToast.messageRes(R.string.video_unsupported_toast)
                    ttToast.isTuxToastLegacy(true)
                    ToastHelper5.showToastForActivity(it, 3047, ttToast)
                }
                return
            }
        }
    }
}
