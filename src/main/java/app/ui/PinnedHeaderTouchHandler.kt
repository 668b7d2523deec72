package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS532S0100000_5

class PinnedHeaderTouchHandler(val recyclerView: RecyclerView, isAdmin: Boolean) : ItemTransformer {

    private var pinnedHolder: RecyclerView.ViewHolder? = null
    private var pinnedOffset = -1f
    private var fixedTop = -1f
    private val defaultHeight: Float by LazyFactory2.create(AwS532S0100000_5(this, 630))
    private val screenOffset: Int by LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(199))
    private val extraOffset: Int by LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(197))
    private val edgeInset: Int by LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(200))
    private val thresholdFactor: Float
            by LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(196))
    private var scrollable = isAdmin.not()
    private val scaleFactor: Float
            by LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(198))

    init {
        if (FeatureFlags20.value.value == 1) {
            recyclerView.addItemDecoration(
                TypedItemDecoration(
                    this,
                    4,
                ),
            )
        }
    }

    override fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun transformItems(
        type: ConsumeType2,
        holders: List<RecyclerView.ViewHolder>,
    ): List<RecyclerView.ViewHolder> {
        val scrollDelta = when (type) {
            ConsumeType2.HIT_TOP -> computeTopBoundary()
            ConsumeType2.CONSUME_FROM_TOP_TO_BOTTOM -> computeBottomBoundary()
            ConsumeType2.CONSUME_FROM_BOTTOM_TO_TOP -> computeTopBoundary()
        }
        val delta = when (type) {
            ConsumeType2.HIT_TOP -> scrollDelta
            ConsumeType2.CONSUME_FROM_TOP_TO_BOTTOM -> scrollDelta + DEFAULT_OFFSET_PX
            ConsumeType2.CONSUME_FROM_BOTTOM_TO_TOP -> scrollDelta - DEFAULT_OFFSET_PX
        }

        val currentPinned = pinnedHolder
        val isFullSpanPinned = currentPinned != null && currentPinned.isFullSpan()
        return if (isFullSpanPinned && scrollable) {
            if (holders.contains(currentPinned).not()) {
                pinnedHolder = null
                scrollable = false
            }
            val rect = IntArray(2)
            getLocationInRoot(
                recyclerView,
                currentPinned!!.itemView,
                rect,
            )
            // Release the pinned item once enough of it has scrolled above the list
            if (rect[1] + HEIGHT_RATIO * currentPinned.itemView.height < 0) {
                pinnedHolder = null
                scrollable = false
            }
            emptyList<RecyclerView.ViewHolder>()
        } else {
            var coversDelta = false
            val orderedHolders = holders
                .filter { holder ->
                    val video = (holder as? VideoPlayable)?.detectView ?: return@filter false
                    val rect = IntArray(2)
                    getLocationInRoot(recyclerView, video, rect)
                    val videoTop = rect[1].toFloat()
                    val videoBottom = holder.itemView.height + videoTop
                    if (videoTop <= scrollDelta && scrollDelta <= videoBottom) {
                        if (videoTop <= delta && delta <= videoBottom) {
                            coversDelta = true
                        }
                        true
                    } else {
                        false
                    }
                }
                .sortedBy { holder ->
                    val rect = IntArray(2)
                    (holder as? VideoPlayable)?.detectView?.let { getLocationInRoot(recyclerView, it, rect) }
                    rect[1]
                }

            val topHolder = orderedHolders
                .getOrNull(0)
                ?.takeIf { (it as? VideoPlayable)?.isAttached() == true }
            val bottomHolder = orderedHolders
                .getOrNull(1)
                ?.takeIf { (it as? VideoPlayable)?.isAttached() == true }

            val switchTopAndBottom = coversDelta.not()
            when (type) {
                ConsumeType2.CONSUME_FROM_TOP_TO_BOTTOM -> listOf(
                    if (switchTopAndBottom) bottomHolder else topHolder,
                    if (switchTopAndBottom) topHolder else bottomHolder,
                )
                ConsumeType2.CONSUME_FROM_BOTTOM_TO_TOP -> listOf(
                    if (switchTopAndBottom) topHolder else bottomHolder,
                    if (switchTopAndBottom) bottomHolder else topHolder,
                )
                else -> emptyList()
            }.filterNotNull()
        }.let { list ->
            if (list.any { it.isFullSpan().not() }) {
                list.filter { it.isFullSpan().not() }
            } else {
                list
            }
        }
    }

    override fun getPinnedOffset(): Float {
        return pinnedOffset
    }

    override fun setPinnedOffset(offset: Float) {
        this.pinnedOffset = offset
    }

    override fun setFixedTop(top: Float) {
        fixedTop = top
    }

    override fun bindItems(pinnedHolders: List<RecyclerView.ViewHolder>) {
        pinnedHolder = pinnedHolders.firstOrNull()
    }

    private fun computeTopBoundary(): Float {
        val recyclerLoc = IntArray(2)
        recyclerView.getLocationInWindow(recyclerLoc)
        val globalTop = if (fixedTop > 0) {
            fixedTop
        } else {
            (recyclerView.context.topInset() + screenOffset).toFloat()
        }
        return globalTop - recyclerLoc[1] - (computeHeaderHeight() + 8.dpToPx())
    }

    private fun computeHeaderHeight(): Float {
        return if (pinnedOffset <= 0) {
            defaultHeight + 80.numberDpToPx()
        } else {
            pinnedOffset
        }
    }

    private fun computeBottomBoundary(): Float {
        return computeHeaderHeight() + 8.dpToPx()
    }

    companion object {
        val HEIGHT_RATIO = ConstantHolderBirchThree.value.value
        val DEFAULT_OFFSET_PX: Int = DimensionUtils2.toIntPx(180.dpToPx())

        // Location of the view relative to the given ancestor; Int.MIN_VALUE when the walk ends at the root view
        @JvmStatic
        fun getLocationInRoot(viewGroup: ViewGroup, view: View, location: IntArray) {
            if (location.size < 2) throw IllegalArgumentException("location must be an array of two integers")
            location[0] = view.left
            location[1] = view.top
            var parent = view.parent
            while (parent is View && parent != viewGroup) {
                location[0] = (location[0] - parent.scrollX) + parent.left
                location[1] = (location[1] - parent.scrollY) + parent.top
                parent = parent.parent
            }
            if (parent == view.rootView) {
                location[0] = Int.MIN_VALUE
                location[1] = Int.MIN_VALUE
            }
        }
    }
}
