/*
 * Handles a click on the experiment-style re-tag banner's positive area by logging a banner-click
 * event and then showing a confirmation dialog anchored on that area. The constructor takes
 * everything needed from the host's bind call, so the listener reads no state after it is created
 * except sceneHost's days-since-post value. Logging always runs before the dialog is handed to
 * PopupManager.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.poi.PoiReTagInfo
import kotlin.jvm.internal.AwS267S0300000_21
import kotlin.jvm.internal.AwS416S0200000_22
import kotlin.jvm.internal.AwS549S0100000_22

/**
 * 实验样式 banner 点击：上报点击 → 弹出确认弹框。
 */
class PoiReTagBannerClickListener(
    val it: VideoItemParams,
    val aweme: Aweme,
    val sceneHost: SceneHost2,
    val poiInfo: PoiReTagInfo?,
    val poiName: String,
    val positiveLayout: FrameLayout
) : DebouncedClickListener9(500L) {

    override fun onDebouncedClick(v: View?) {
        // A null view skips both the click log and the dialog.
        if (v != null) {
            // 上报点击事件
            val eventType = it.mEventType
            val authorUid = aweme.authorUid
            val aid = aweme.aid
            val awemeType: Int = aweme.awemeType
            // Computed at click time from the host's current itemParams, which is not necessarily
            // the aweme held by this listener if the host was rebound since.
            val afterPostDays = sceneHost.daysSincePost()
            val firstPoiId = poiInfo?.firstPoiId
            val firstCollectInfo = poiInfo?.firstCollectInfo
            // Whether a popup is already showing is captured here, before this dialog is shown at
            // the end of the method.
            val extraParams = PoiReTagEventLogger.buildExtraParams(it.aweme, PopupManager.hasShowingPopup())
            PoiReTagEventLogger.logBannerClick(eventType, authorUid, aid, true, awemeType, afterPostDays,
                "video", firstPoiId, firstCollectInfo, extraParams)

            val layout = positiveLayout
            val anchorViewRef = ViewRef2(layout)
            val dialog = RetagBannerConfirmDialog(
                poiName,
                anchorViewRef,
                ContextUtils.findActivity(layout.context),
                AwS416S0200000_22(sceneHost, it, 135),
                AwS267S0300000_21(sceneHost, it, poiInfo, 13),
                AwS549S0100000_22(sceneHost, 2792)
            )
            // The dialog is shown through PopupManager under the trigger tag "ls_retag_banner"
            // rather than being shown directly.
            PopupManager.show(dialog, TriggerIdentity("ls_retag_banner"))
        }
    }
}
