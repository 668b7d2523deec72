/*
 * Waits three seconds, then measures on screen where the banner scroller ends and where the topic
 * flow layout begins, and loads the replay widget asynchronously into its container only when the
 * two are far enough apart or a position is unknown.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.replay.PreviewReplayWidget
import com.bytedance.android.livesdk.dataChannel.AccessRecallVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.BlockVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.ReplayEnableChannel
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

private suspend fun GameModePreviewContainer.attachBanners() {
    TraceLogger.begin("GameModeContainer@a90a.attachBanners\$showReplayWidgetAction\$1\$1")
    delay(TimeUnit.SECONDS.toMillis(3))
    val bannerLocation = IntArray(2)
    // getLocationOnScreen writes x at index 0 and y at index 1, and the same array is reused for
    // the topic flow.
    bannerScrollerView?.getLocationOnScreen(bannerLocation)
    val bannerTopY = bannerLocation[1]
    // With no banner view the array stays zero, so bannerBottomY is 0 and the widget loads.
    val bannerBottomY = bannerTopY + (bannerScrollerView?.height ?: 0)
    flowLayoutFromXml?.getLocationOnScreen(bannerLocation)
    val topicFlowTopY = bannerLocation[1]
    val protection = ViewHider.dpToPx(74)
    // The replay widget is shown only when the topic flow starts below the banner bottom plus a protection area,
    // or when either position is unknown
    if (bannerBottomY == 0 || topicFlowTopY == 0 || topicFlowTopY - protection > bannerBottomY) {
        PreviewReplayWidget::class.loadWidget(
            replayContainerFromXml,
            BlockVisibilityChannel::class,
            AccessRecallVisibilityChannel::class,
            ReplayEnableChannel::class,
            async = true
        )
    }
    TraceLogger.end("GameModeContainer@a90a.attachBanners\$showReplayWidgetAction\$1\$1")
}
