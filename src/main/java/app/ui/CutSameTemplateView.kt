/*
 * Hosts a panel that fades in, has rounded clipping and elevation, and lists cut-same template
 * slots in a RecyclerView above a next button. Button clicks go to the nullable listener property
 * set by the owner. setTemplateItems refills templateItems and hands that list to
 * CutSameMediaAdapter. The adapter reports selection and position changes back through callbacks,
 * which toggle the count tip and scroll the strip. The disabled flag only toggles a covering mask
 * view.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData
import com.ss.android.ugc.tiktok.lite.R

class CutSameTemplateView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var contentView: View? = null
    private var disabledMask: View? = null
    private var countTipView: View? = null
    var recyclerView: RecyclerView? = null
    var templateAdapter: CutSameMediaAdapter? = null
    private var nextButton: TuxTextView? = null

    /**
     * Backing list for the strip. It is cleared and refilled on each setTemplateItems call, and
     * its size alone decides whether the count tip shows.
     */
    private val templateItems = ArrayList<CutSameVideoImageExtraData>()
    var selectedPosition = 0

    val darkCtx = ContextThemeWrapper(context, R.style.x2)


    var disabled: Boolean = false
        set(value) {
            field = value
            // Showing the mask is the only effect of disabling. The setter does not touch the
            // adapter or any listener.
            disabledMask?.setVisibility(if (value) View.VISIBLE else View.GONE)
        }


    var onTemplateSelectedListener: ((Int, Boolean) -> Unit)? = null
    var onTemplateDeleteListener: ((Int) -> Unit)? = null
    var canDeleteItemPredicate: ((Int) -> Boolean)? = null
    var canClickItemPredicate: ((Int) -> Boolean)? = null
    var onNextClickListener: (() -> Unit)? = null

    init {
        contentView = getInflater(context).inflate(R.layout.i5_, this)
        disabledMask = findViewById(R.id.fig)
        countTipView = findViewById(R.id.g9s)
        ThemeAttrResolver.resolveColorAttr(R.attr.ym, context)?.let { c ->
            contentView?.setBackgroundColor(c)
        }

        // Clipping to the outline makes the children follow the shape TemplateOutlineProvider
        // gives. The same outline also shapes the 16 dp elevation shadow set below.
        outlineProvider = TemplateOutlineProvider()
        clipToOutline = true

        elevation = 16f.dpToPx(context)

        recyclerView = findViewById(R.id.wtj)
        recyclerView?.layoutManager = SmoothScrollLayoutManager(context)

        // Setup ItemAnimator
        val animator = BaseItemAnimator().apply {
            addDuration = 150L
            // Removals run for 200 ms, longer than the 150 ms used for add, move and change
            // animations.
            removeDuration = 200L
            moveDuration = 150L
            changeDuration = 150L
            supportsChangeAnimations = true
        }
        recyclerView?.itemAnimator = animator

        // Initialize adapter
        templateAdapter = CutSameMediaAdapter(this)
        recyclerView?.adapter = templateAdapter
        // The selected count passed in is ignored, because the tip depends only on how many
        // template items exist.
        templateAdapter?.onSelectionChanged = { selectedCount -> updateTipVisibility() }
        // Position changes go to scrollToItem, which lands one item before the target.
        templateAdapter?.onPositionChanged = { position -> scrollToItem(position) }

        nextButton = findViewById(R.id.cgh)
        nextButton?.setOnClick { onNextClickListener?.invoke() }

        this.track()

        alpha = 0f
        // The panel starts fully transparent and fades to opaque over 300 ms. setListener(null)
        // drops any listener left on the view's animator.
        animate().alpha(1f).setDuration(300).setListener(null).start()
    }

    private fun updateTipVisibility() {
        // With 4 or more items the tip shows; with 3 or fewer it is hidden.
        val shouldShowTip = templateItems.size >= 4
        countTipView?.setVisibility(if (shouldShowTip) View.VISIBLE else View.GONE)
    }

    /**
     * Targets one position before the requested one, clamped at 0, so the previous item stays
     * visible. Position 5 scrolls to 4, while positions 0 and 1 both scroll to 0. Negative
     * positions are ignored.
     */
    private fun scrollToItem(position: Int) {
        if (position < 0) return
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (viewHolder?.itemView == null) {
            // Jump without animation if the item view isn't laid out
            recyclerView?.scrollToPosition(if (position - 1 > 0) position - 1 else 0)
        } else {
            recyclerView?.smoothScrollToPosition(if (position - 1 > 0) position - 1 else 0)
        }
    }

    /**
     * Unlike scrollToItem, this targets the exact position. When no holder exists, the scroll is
     * handed to HandlerHook.viewPost, and the runnable reads recyclerView again when it runs.
     */
    fun smoothScrollToItem(position: Int) {
        if (position < 0) return
        val existView = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView != null
        if (!existView) {
            // Wait for layout before scrolling
            recyclerView?.let { view ->
                HandlerHook.viewPost(view, Runnable { recyclerView?.smoothScrollToPosition(position) })
            }
        } else {
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    /**
     * Built once per view from the R.attr.zd colour attribute with a 10 dp radius, then reused on
     * every setNextButtonEnabled call.
     */
    private val nextButtonBackground = BackgroundBuilder().apply {
        colorAttr = R.attr.zd
        radius = 10.dp
    }.build(context)

    /**
     * Enabled gives alpha 1 and disabled gives 0.5. The alpha is set at once, and the 300 ms
     * animation then targets the same value. Click handling is not changed here.
     */
    fun setNextButtonEnabled(enabled: Boolean) {
        nextButton?.setBackground(nextButtonBackground)
        if (enabled) {
            nextButton?.setViewAlpha(1f)
        } else {
            nextButton?.setViewAlpha(0.5f)
        }

        nextButton?.animate()?.alpha(if (enabled) 1f else 0.5f)?.setDuration(300)?.setListener(null)?.start()
    }

    fun setTemplateItems(items: ArrayList<CutSameVideoImageExtraData>) {
        val prevSize = templateItems.size
        // The new items replace the current ones. A batch set while the list is still empty
        // is announced as an insert. Later calls refresh the whole list.
        templateItems.clear()
        templateItems.addAll(items)

        // The adapter receives templateItems, not the caller's list.
        templateAdapter?.setExtraDataList(templateItems)
        
        // Insert on first load, otherwise refresh all items
        if (prevSize == 0) {
            // The range starts at 0 and spans items.size, which equals templateItems.size after
            // the refill.
            templateAdapter?.notifyItemRangeInserted(0, items.size)
        } else {
            templateAdapter?.notifyDataSetChanged()
        }
        
        updateTipVisibility()
    }

    fun getSelectedMediaModels(): List<TikTokMediaModel> {
        // Returns the adapter's mediaList, or an empty list when no adapter exists.
        return templateAdapter?.mediaList ?: emptyList()
    }

    companion object {
        /**
         * Play bounce animation on a view
         */
        @JvmStatic
        fun playBounce(view: View) {
            // Scales X and Y together from 1 down to 0.95 and back to 1 over 200 ms.
            ValueAnimator.ofFloat(1f, 0.95f, 1f).apply {
                setDuration(200L)
                addUpdateListener { animator ->
                    val scale = animator.animatedValue as Float
                    view.scaleX = scale
                    view.scaleY = scale
                }
                start()
            }
        }
    }
}
