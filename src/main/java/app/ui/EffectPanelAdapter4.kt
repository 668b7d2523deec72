/*
 * A grid sticker panel adapter built on EffectPanelAdapter3 with fixed flags, using columnCount as
 * its span count. One experiment flag, ExperimentFlags21.isLargeLayoutEnabled(), chooses the item
 * decoration, the RecyclerView padding and the panel variant used for each holder. Animated
 * sticker images auto-play only while scrollState is 0. bindItem applies this to each newly bound
 * holder, and updateVisibleImages applies a given state to the holders already on screen.
 * observeData attaches a ScrollListener13 that receives this adapter.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS650S0100000_21

class EffectPanelAdapter4(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    presenter: StickerListPresenter<Effect>,
    clickListener: EffectClickListener2,
    group: ViewGroup,
    @JvmField val columnCount: Int,
    withHeader: Boolean,
    callback: ((Any?) -> Unit)?
) : EffectPanelAdapter3(
    context, lifecycleOwner, presenter, clickListener, group, columnCount,
    false, false, true, withHeader, callback
) {
    /**
     * Read by bindItem when each holder is bound, and only the value 0 turns auto-play on.
     */
    @JvmField
    var scrollState = 0
    /**
     * Keeps the constructor's owner so getLifecycleOwner returns it.
     */
    @JvmField
    val lifecycleOwner3: LifecycleOwner = lifecycleOwner

    override fun getSpanCount(): Int = columnCount

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner3

    /**
     * The superclass setup runs first, then the scroll listener is added, and each call adds a
     * further listener.
     */
    override fun observeData(owner: LifecycleOwner) {
        super.observeData(owner)
        recyclerView.addOnScrollListener(ScrollListener13(this, 11))
    }

    /**
     * The first argument, 4 or 3, matches the per-row divisor in createNarrowPanel (/4) and
     * createSpacedPanel (/3), the panels used by createItemHolder under the same flag.
     */
    override fun createItemDecoration(): ItemSpacingDecoration5 {
        return if (ExperimentFlags21.isLargeLayoutEnabled()) {
            CategoryItemDecoration(
                4,
                DimensionUtils2.toPx(DpConverter2.dp(0.0f)),
                DimensionUtils2.toPx(DpConverter2.dp(20.0f)),
                ArrayLookup.get(281)
            )
        } else {
            CategoryItemDecoration(
                3,
                DimensionUtils2.toPx(DpConverter2.dp(24.0f)),
                DimensionUtils2.toPx(DpConverter2.dp(12.0f)),
                ArrayLookup.get(282)
            )
        }
    }

    override fun findRecyclerView(view: View): RecyclerView {
        val recyclerView = super.findRecyclerView(view)
        // With the large layout the side padding is the difference of two separately rounded pixel
        // values, 20dp minus 10dp, which is about 10dp. Otherwise it is 4dp. Top and bottom are
        // 8dp either way.
        val padding = if (ExperimentFlags21.isLargeLayoutEnabled()) {
            val largePadding = DimensionUtils2.toPx(DpConverter2.dp(20.0f))
            val smallPadding = DimensionUtils2.toPx(DpConverter2.dp(10.0f))
            largePadding - smallPadding
        } else {
            DimensionUtils2.toPx(DpConverter2.dp(4))
        }
        RtlUtils4.applyPaddings(
            recyclerView, padding, DimensionUtils2.toPx(DpConverter2.dp(8.0f)),
            padding, DimensionUtils2.toPx(DpConverter2.dp(8.0f)), 16
        )
        return recyclerView
    }

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int,
        clickListener: AwS650S0100000_21
    ): RecyclerView.ViewHolder {
        // Uses the same flag as createItemDecoration, so the panel size and the grid decoration
        // change together.
        val (view, behavior) = if (ExperimentFlags21.isLargeLayoutEnabled()) {
            PanelViewFactory2.createNarrowPanel(parent.context)
        } else {
            PanelViewFactory2.createSpacedPanel(parent.context)
        }
        return PlainEffectViewHolder(view, behavior, clickListener)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        effect: Effect?,
        downloadState: DownloadState7?,
        lastIndex: Int?
    ) {
        // Holders of other types are left unbound, and scrollState is read at bind time so
        // recycled views pick up the current auto-play choice.
        if (holder is PlainEffectViewHolder) {
            val state = scrollState
            holder.bind(position, downloadState, lastIndex, effect)
            val imageView = holder.stickerView.getImageView()
            if (imageView is DraweeController3) {
                imageView.isAutoPlay = state == 0
            }
        }
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so grids pass this check. With no visible
     * items both positions are NO_POSITION (-1), and the loop runs once on -1, where the holder
     * lookup yields null and is skipped. Holders off screen keep their old setting until bindItem
     * rebinds them.
     */
    fun updateVisibleImages(state: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            for (index in firstVisible..lastVisible) {
                val holder = recyclerView.findViewHolderForAdapterPosition(index)
                if (holder is PlainEffectViewHolder) {
                    val imageView = holder.stickerView.getImageView()
                    if (imageView is DraweeController3) {
                        imageView.isAutoPlay = state == 0
                    }
                }
            }
        }
    }
}
