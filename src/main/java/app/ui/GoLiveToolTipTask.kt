/*
 * Shows a tooltip above an avatar view, anchored at the view's on-screen center, and stores the
 * shown popup on the view holder. Click and visibility handling are passed to wrapper objects
 * built from the given actions. The dismiss listener also receives the holder, the source type and
 * the hide action. Any failure that the exception filter does not mark as ignorable is rethrown.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.feed.adapter.viewholder.GoLiveViewHolder
import kotlin.jvm.internal.AwS141S0101000_6
import kotlin.jvm.internal.AwS365S0200000_6
import kotlin.jvm.internal.AwS533S0100000_6

class GoLiveToolTipTask(
    private val anchorView: AvatarView6,
    private val context: Context,
    private val tooltipText: String,
    private val holder: GoLiveViewHolder,
    private val onClick: AwS141S0101000_6,
    private val onVisibilityChange: TooltipRecordAction,
    private val sourceType: Int,
    private val onHide: AwS141S0101000_6,
) : Runnable {

    override fun run() {
        TraceLogger.begin("GoLiveViewHolder@18ac.showGoLiveToolTip\$1")
        runCatching {
            // A detached view has no valid screen position, so nothing is shown; this only leaves
            // runCatching, so the end trace marker still runs.
            if (anchorView.parent == null) return@runCatching

            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val centerX = location[0] + anchorView.width / 2
            val centerY = location[1] + anchorView.height / 2
            val tooltipYOffset = DimensionUtils2.toPixels(ScreenUtils9.dp(16))

            val popup = TooltipBuilder2(context).apply {
                setPosition(
                    x = centerX,
                    y = centerY - DimensionUtils2.toPixels(ScreenUtils9.dp(16))
                )
                params.apply {
                    offset = tooltipYOffset
                    position = PopupPosition4.TOP
                }
                text = tooltipText
                setOnClick(AwS533S0100000_6(onClick, 933))
                params.duration = 3000L
                setOnVisibilityChange(AwS365S0200000_6(onVisibilityChange, holder, 83))
            }.build().apply {
                setOnDismissListener(
                    true,
                    GoLiveClickListener(popup = this, holder = holder, sourceType, onHide)
                )
                show()
            }

            // The holder keeps the popup only when build and show returned without throwing.
            holder.popup = popup
        }.onFailure {
            if (!ExceptionFilter.isIgnorable(it)) throw it
        }
        TraceLogger.end("GoLiveViewHolder@18ac.showGoLiveToolTip\$1")
    }
}
