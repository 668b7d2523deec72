package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS532S0100000_5

class PinnedHeaderHitHandler(
    val recyclerView: RecyclerView,
    isAdmin: Boolean,
) : ItemTransformer {

    private var pinnedHolder: RecyclerView.ViewHolder? = null
    private var pinnedOffset = -1f
    private var fixedTop = -1f
    private val defaultHeight: Float by LazyFactory2.create(AwS532S0100000_5(this, 28))
    private val screenOffset: Int by LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(46))
    private val extraOffset: Int by LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(45))
    private val edgeInset: Int by LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(47))
    private val thresholdFactor: Float
            by LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(44))
    private var scrollable = isAdmin.not()
    init {
        if (FeatureFlags20.value.value == 1) {
            recyclerView.addItemDecoration(
                TypedItemDecoration(
                    this,
                    0,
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
        val result = mutableListOf<RecyclerView.ViewHolder>()
        when (type) {
            ConsumeType2.HIT_TOP -> result.addAllIfNotEmpty(filterVisibleHolders(computeTopBoundary(), holders))
            ConsumeType2.CONSUME_FROM_TOP_TO_BOTTOM -> result.addAllIfNotEmpty(filterVisibleHolders(computeHeaderHeight() + 8.dpToPx(), holders))
            ConsumeType2.CONSUME_FROM_BOTTOM_TO_TOP -> result.addAllIfNotEmpty(filterVisibleHolders(computeTopBoundary(), holders))
        }
        return result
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

    private fun filterVisibleHolders(
        top: Float,
        holders: List<RecyclerView.ViewHolder>,
    ): MutableList<RecyclerView.ViewHolder> {
        val result = mutableListOf<RecyclerView.ViewHolder>()

        val currentPinned = pinnedHolder
        if (currentPinned != null && currentPinned.isFullSpan() && scrollable) {
            if (holders.contains(currentPinned).not()) {
                pinnedHolder = null
                scrollable = false
            }
            val rect = IntArray(2)
            currentPinned?.also {
                getLocationInRoot(recyclerView, it.itemView, rect)
                // Release the pinned item once 30% of its height has scrolled above the list
                if (rect[1] + it.itemView.height * 0.3f < 0) {
                    pinnedHolder = null
                    scrollable = false
                }
            }
        } else {
            holders.forEach { holder ->
                val video = (holder as? VideoPlayable)?.detectView ?: return@forEach
                val rect = IntArray(2)
                getLocationInRoot(recyclerView, video, rect)
                val start = rect[1].toFloat()
                val height = holder.itemView?.height?.toFloat() ?: computeHeaderHeight()
                val bottom = start + height
                val inRange = top in start..bottom
                if (inRange) {
                    result.add(holder)
                }
            }
        }
        if (!result.all { it.isFullSpan() }) {
            result.filterTo(mutableListOf()) { holder ->
                holder.isFullSpan().not()
            }
                .apply {
                    result.clear()
                    result.addAll(this)
                }
        }
        return result
    }

    companion object {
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
