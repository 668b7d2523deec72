/*
 * Runs the first-frame render step for a cell. It reads the video layout, the optional video cell
 * ability and the item's aweme from the component, then reports the video view with the cell's
 * width and height. The report runs inside a trace section whose begin and end labels are
 * identical, so the trace pairs them.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponent

class CellAdaptionFirstFrameContinuation(
    val component: CellAdaptionComponent
) {

    suspend fun invokeSuspend() {
        TraceSection.begin("CellAdaptionComponent@341f.onRenderFirstFrameEvent\$1")
        val layout = component.videoLayout
        // A missing ability gives a null video view in the report rather than skipping it.
        val abilityContainer = component.videoCellAbility.value as IVideoCellAbility?

        val value = itemParamsOf<CellAdaptionComponent, VideoItemParams>(component)

        val aweme = value.aweme

        VideoViewReporter.reportVideoView(
            layout,
            abilityContainer?.videoView,
            aweme,
            component.cellWidth,
            component.cellHeight,
            true,
            true,
            null,
            null,
            -1,
            0
        )
        TraceSection.end("CellAdaptionComponent@341f.onRenderFirstFrameEvent\$1")
    }
}
