/*
 * Inflates a sheet with a draft-box cell and a stop-generating cell and routes their taps to an
 * AiLivePhotoSheetEventListener. The draft cell gets an icon only when the stage-3 AI live card
 * flag is on; otherwise it is hidden but keeps its click listener. setItemCount shows a pluralized
 * count as the nav bar title unless an A/B check turns it off.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.lite.R

class DraftProcessView(context: Context) : FrameLayout(context, null, 0) {
    private val processDraftCell: TextCell? by lazyValue { findViewById<TextCell>(R.id.process_draft_cell) }
    private val stopGeneratingCell: TextCell? by lazyValue { findViewById<TextCell>(R.id.stop_generating_cell) }
    private val navBarView: TuxNavBar? by lazyValue { findViewById<TuxNavBar>(R.id.nav_bar) }
    private val cellContainer: LinearLayout? by lazyValue { findViewById<LinearLayout>(R.id.cell_container) }
    private val navBar: NavActions by lazyValue { NavActions(context) }

    var aiLivePhotoSheetEventListener: AiLivePhotoSheetEventListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ty, this, true)

        navBarView?.setNavActions(navBar)

        cellContainer?.outlineProvider = RoundedOutlineProvider(20)
        cellContainer?.clipToOutline = true

        // The flag is read once at construction, so later changes do not affect an existing view.
        if (AiLiveConfig.enableAiLiveCardForStage3.value) {
            processDraftCell?.icon = com.bytedance.android.live.design.R.drawable.ic_design_filled_edit_video_condition_circle
        } else {
            processDraftCell?.isVisible = false
        }

        stopGeneratingCell?.icon = com.bytedance.android.live.base.R.drawable.ic_design_outline_x_circle_other
        processDraftCell?.setOnClickListener {
            aiLivePhotoSheetEventListener?.onEnterDraftBoxClick()
        }

        stopGeneratingCell?.setOnClickListener {
            aiLivePhotoSheetEventListener?.onCancelGeneratingClick()
        }
    }

    /**
     * 设置生成作品数量
     */
    fun setItemCount(itemCount: Long) {
        // Returning early leaves any earlier title in the nav bar as it was.
        if (AbTestHelper.isLivePhotoTipHidden()) {
            return
        }
        val context = context ?: return

        // The count and two plural resources go to formatDuration, which returns the title text.
        val pluralText = TextSpacingUtils.formatDuration(
            R.plurals.p, R.plurals.q,
            itemCount, context
        )

        // A new NavTitle is built on every call and handed to the nav bar.
        navBarView?.LJIJJ(NavTitle().also {
            it.title = pluralText
        })
    }

    fun setAILivePhotoSheetEventListener(listener: AiLivePhotoSheetEventListener?) {
        this.aiLivePhotoSheetEventListener = listener
    }
}
