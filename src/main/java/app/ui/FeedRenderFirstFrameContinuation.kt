/*
 * Reports the video view once the first frame renders, using the screen adaption result held by
 * the component's adaptionHelper. It exits early when there is no helper, no result or no current
 * aweme. Each exit path closes the TraceLogger section with the same label, so begin and end stay
 * paired.
 */
package app.ui

import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionResult
import com.ss.android.ugc.feed.platform.cell.component.adaption.FeedCellAdaptionComponentV2
import kotlin.jvm.internal.Ref

suspend fun FeedCellAdaptionComponentV2.adaptOnRenderFirstFrame(position: Ref.IntRef) {
    TraceLogger.begin("FeedCellAdaptionComponentV2@c76.onRenderFirstFrame\$1")
    val helper = adaptionHelper
    val result = helper?.adaptionResult as ScreenAdaptionResult?
    if (helper == null || result == null) {
        TraceLogger.end("FeedCellAdaptionComponentV2@c76.onRenderFirstFrame\$1")
        return
    }
    val layout = containerLayout
    val videoView = videoCellAbility?.videoView
    val aweme = currentAweme
    if (aweme == null) {
        TraceLogger.end("FeedCellAdaptionComponentV2@c76.onRenderFirstFrame\$1")
        return
    }
    // layout and videoView may still be null here, because only helper, result and aweme are
    // checked.
    VideoViewReporter.reportVideoView(
        layout,
        videoView,
        aweme,
        result.getTopSpaceHeight(),
        result.getBottomSpaceHeight(),
        true,
        true,
        adaptionResult,
        feedScreenContext,
        position.element,
        renderPosition
    )
    TraceLogger.end("FeedCellAdaptionComponentV2@c76.onRenderFirstFrame\$1")
}
