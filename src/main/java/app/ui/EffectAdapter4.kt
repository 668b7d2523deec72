/*
 * Feeds effect models to EffectItemViewHolder6 rows and keeps itemTypes, a list that matches the
 * adapter data index by index. setData rebuilds every type, setDataAfterLoadMore appends types for
 * the newly loaded items, and setItemType changes one entry and refreshes that row. Binding gives
 * each holder its type and item, then reports the item and its mapped position through onBind.
 * Detaching reports the raw adapter position through onDetach, but only while it is inside the
 * data.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

class EffectAdapter4(
    @JvmField val compact: Boolean,
    @JvmField val listener: EffectPanelCallback2,
    @JvmField val config: EditEffectPanelConfig,
    @JvmField val downloadController: EffectDownloadController,
    @JvmField val highlighted: Boolean,
    @JvmField val onDetach: (Int) -> Unit,
    @JvmField val onBind: (EffectModel, Int) -> Unit
) : BaseListAdapter3<EffectModel>(false) {

    /**
     * The value held here when a holder is created goes into its constructor, and it is assigned
     * to the holder again on every bind.
     */
    @JvmField var positionMapper: EffectAdapterListener2? = null
    /**
     * Must stay the same length as getData(), since binding reads it with the same position.
     */
    @JvmField val itemTypes = ArrayList<Int>()

    override fun getBasicItemViewType(position: Int): Int = 0

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflaterProxy.from(parent.context)
        // The alternate layout is used only when the feature flag is on and the config asks for
        // either close button.
        val layoutId = if (CurveFeatureFlags.isOn()) {
            if (config.showCloseBtn || config.showEpOptCloseBtn) R.layout.bzh else R.layout.bzg
        } else {
            R.layout.bzg
        }
        val view = LayoutInflaterProxy.inflate(inflater, layoutId, parent, false)
        return EffectItemViewHolder6(view, config, compact, listener, positionMapper, highlighted)
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = getData()
        val item = if (list != null) ListProtector.get(list, position) else null
        if (holder is EffectItemViewHolder6) {
            val itemType = ListProtector.get(itemTypes, position)
            holder.bind(itemType, item)
            holder.adapterListener = positionMapper
            if (item != null) {
                // Uses the mapped position when positionMapper is set, otherwise the raw adapter
                // position.
                onBind(item, positionMapper?.mapPosition(position) ?: position)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is EffectItemViewHolder6) {
            val data = getData()
            // Stale or unbound holders, with a negative or out-of-range position, are not
            // reported.
            if (data != null && holder.getBindingAdapterPosition() >= 0 && holder.getBindingAdapterPosition() < data.size) {
                onDetach(holder.getBindingAdapterPosition())
            }
        }
    }

    /**
     * The order of checks matters: local resources win, so an item that has a resDir on disk gets
     * 16 even while it is downloading. Otherwise it gets 2 when it is neither downloading nor
     * queued, and 8 when it is.
     */
    fun computeItemType(item: EffectModel): Int {
        if (FileUtils5.exists(item.resDir)) {
            return 16
        }
        if (!downloadController.isDownloading(item) && !downloadController.isQueued(item)) {
            return 2
        }
        return 8
    }

    override fun setData(data: List<EffectModel>?) {
        super.setData(data)
        // Cleared after super.setData so the types are rebuilt from the data the base class now
        // holds.
        itemTypes.clear()
        val list = getData()
        if (list != null) {
            val iter = list.iterator()
            while (iter.hasNext()) {
                val it = iter.next()
                itemTypes.add(computeItemType(it))
            }
        }
    }

    override fun setDataAfterLoadMore(data: List<EffectModel>?) {
        // Read before the superclass call and capped at itemTypes.size. For example, a previous
        // count of 20 with 20 types and 30 items now appends types for items 20 to 29.
        val lastPos = mmPreviousCount
        super.setDataAfterLoadMore(data)
        val startIndex = Math.min(lastPos, itemTypes.size)
        if (startIndex >= 0) {
            val list = getData()
            if (list != null && startIndex < list.size) {
                val list2 = getData()
                if (list2 != null) {
                    val sub = ListUtils17.drop(list2, startIndex)
                    if (sub != null) {
                        val iter = sub.iterator()
                        while (iter.hasNext()) {
                            val it = iter.next()
                            itemTypes.add(computeItemType(it))
                        }
                    }
                }
            }
        }
    }

    fun setItemType(position: Int, type: Int) {
        // Does nothing when the position is out of range or the type is unchanged, so no redundant
        // row refresh happens.
        if (itemTypes.size > position && ListProtector.get(itemTypes, position) != type) {
            ListProtector.set(itemTypes, position, type)
            notifyItemChanged(position)
        }
    }
}
