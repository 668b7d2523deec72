/*
 * Adapts a list of AdjustItem entries into RecyclerView rows: items whose type is COLOR become a
 * nested horizontal color list, and all others become slider rows. onCreateViewHolder picks the
 * holder from the type returned by getItemViewType. onBindViewHolder then fills that holder from
 * the item at the position and wires its callbacks to the shared listener. The RecyclerView
 * reference is kept only while the adapter is attached, and it is handed to each slider holder
 * when that holder is created.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class ConsoleBarAdapter(
    val context: Context,
    val titleView: TuxTextView
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Created on first access, which only happens when a slider holder is built.
     */
    val themedContext = lazy {
        ThemedContext(this.context)
    }

    var items: List<AdjustItem> = ArrayList()

    var listener: CutoutPanelHolder? = null

    var recyclerView: RecyclerView? = null

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions yield null and fall back to type 0, the slider row.
        val listItem = items.getOrNull(position)
        return when(listItem?.type) {
            StrokeAdjustType.COLOR -> 1
            else -> 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        when (holder) {
            is StrokeViewHolder -> {
                val sliderItem = item as? SliderItem
                val isFirstItem = position == 0
                val isLastItem = position == items.size - 1
                if (sliderItem != null) {
                    holder.sliderItem = sliderItem
                    // The first row gets a 2dp top margin instead of 14dp, and the last row an 8dp
                    // bottom margin instead of 2dp. Between rows the spacing stays 2 + 14 = 16dp,
                    // while the list edges are tighter.
                    holder.titleView.updateMargins(
                        top = if (isFirstItem) 2.dp().toPx() else 14.dp().toPx(),
                        bottom = if (isLastItem) 8.dp().toPx() else 2.dp().toPx()
                    )
                    // Types without a mapped string hide the name label.
                    val nameRes = when (sliderItem.type) {
                        StrokeAdjustType.DISTANCE -> R.string.il2
                        StrokeAdjustType.OPACITY -> R.string.il4
                        StrokeAdjustType.HORIZONTAL_SHIFT -> R.string.il3
                        StrokeAdjustType.VERTICAL_SHIFT -> R.string.ilb
                        StrokeAdjustType.SIZE -> R.string.il5
                        StrokeAdjustType.TEXTURE -> R.string.il6
                        else -> null
                    }
                    if (nameRes != null) {
                        holder.nameLabel.text = holder.titleView.context.getString(nameRes)
                        holder.nameLabel.setInvisible(false)
                    } else {
                        holder.nameLabel.setInvisible(true)
                    }
                    // Percent of the range width, truncated to an Int: a value of 0.5 with range
                    // 0..1 gives 50, which is shown as text and set as the slider progress.
                    val process = (sliderItem.value / (sliderItem.range.endInclusive - sliderItem.range.start) * 100).toInt()
                    holder.percentText.text = process.toString()
                    holder.slider.progress = process
                }
                // The callbacks are set even when the item is not a SliderItem. Each one reads
                // listener when it fires, so replacing listener also affects holders that are
                // already bound.
                holder.colorListener = { colorPos ->
                    listener?.onColorClick(colorPos)
                }
                holder.sliderListener = { selection, value ->
                    listener?.onItemValueChange(selection, value)
                }
                holder.progressListener = { progress ->
                    listener?.onProgressChange(progress)
                }
            }
            is HorizontalListViewHolder -> {
                val colorItem = item as? ColorListItem
                if (colorItem != null) {
                    val adapter = holder.adapter
                    // The diff compares the previously selected item with the new one, so it must
                    // run before selectedItem is replaced. Dispatching it then refreshes only the
                    // color cells that changed.
                    val diffResult = DiffCalculator.calculateDiff(ColorItemDiffCallback(adapter.selectedItem, colorItem), true)
                    adapter.selectedItem = colorItem
                    diffResult.dispatchUpdatesTo(adapter)
                }
                holder.clickListener = { selectItem ->
                    listener?.onColorSelect(selectItem)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = when(viewType) {
            // Color rows need no layout file: a bare RecyclerView is the item view, and the holder
            // configures it.
            1 -> HorizontalListViewHolder(RecyclerView(parent.context))
            else -> StrokeViewHolder(themedContext.value, this.recyclerView,
                LayoutInflater.from(context).inflate(R.layout.c0j, parent, false), titleView)
        }
        try {
            // Any failure while tagging with the parent's viewTag is swallowed, so holder creation
            // continues.
            holder.itemView.setTag(R.id.ec2, parent.viewTag)
        } catch (ignore: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly created item view should have no parent. If it does and the remote setting
            // is on, the case is logged and the view is detached from that parent so the
            // RecyclerView can attach it. The setting is true by default and also when its lookup
            // throws.
            if (holder.itemView.parent != null) {
                var shouldProcess = true
                try {
                    shouldProcess = SettingsManager.getInstance().getBoolean("catch_onCreateViewHolder_crash", true)
                } catch (ignore: Exception) {
                }
                if (shouldProcess) {
                    CrashHookLogger.log("onCreateViewHolder getParent() != null crash hook, holder ${holder.javaClass.name} parent ${parent.javaClass.name} viewType $viewType")
                    (holder.itemView.parent as ViewGroup?)?.removeViewInLayout(holder.itemView)
                }
            }
        } catch (ex: Exception) {
            // Failures in this recovery are printed and reported, but they do not stop the holder
            // from being returned.
            ex.printStackTrace()
            ErrorReporter.report(ex)
        }
        // Records the class of the most recently created holder.
        CrabHooksList.holderClassName = holder::class.java.name
        return holder
    }
}
