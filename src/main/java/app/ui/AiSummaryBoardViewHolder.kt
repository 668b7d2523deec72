/*
 * Binds an AiSummaryItem into a card view, and its constructor paints the background with a theme
 * color. Each bind loads the board's first two preview images into the background and foreground
 * layers, mirroring them for right-to-left layouts. It also posts a step that disposes any pending
 * task and stores the item as current.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryViewModel
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

data class AiSummaryBoardViewHolder(
    val itemView: View,
    val background: RoundCornerView,
    val foreground: RoundCornerView,
    val sceneryImage: FadeMaskImageView,
    val titleView: RichTextPreviewView,
) {
    private var currentItem: AiSummaryItem? = null
    private var pendingTask: Disposable8? = null
    init {
        val color = ThemeAttributeResolver.resolveThemeColor(R.attr.eqz, itemView.context)
        background.setBackgroundColor(color)
    }

    fun bind(scope: CoroutineContextHolder?, viewModel: AiSummaryViewModel, item: AiSummaryItem, isFirstBind: Boolean) {
        itemView.visible()
        // With no board, no image is loaded and nothing is posted; the view is still made visible
        // and the item stored.
        item.board?.run {
            (previewImageList.elementAtOrNull(0))?.let {
                ImageLoader2.newBuilder().withModel(it).rgb565(false).into(background)
                if (DisplayUtils3.isRtl()) {
                    background.flipRtl()
                }
            }
            (previewImageList.elementAtOrNull(1))?.let {
                ImageLoader2.newBuilder().withModel(it).rgb565(false).into(foreground)
                if (DisplayUtils3.isRtl()) {
                    foreground.flipRtl()
                }
            }
            // Runs after the view's queued work. It disposes the held task but never assigns a new
            // one, and the null scope check only ends the lambda early.
            HandlerHook.viewPost(itemView) {
                pendingTask?.dispose()
                scope ?: return@viewPost
            }
        }

        // On the first bind no listener is set here, so any earlier listener stays in place.
        if (!isFirstBind) itemView.setOnClickListener(AiSummaryEntryClickListener(viewModel, item))
        currentItem = item
    }

}
