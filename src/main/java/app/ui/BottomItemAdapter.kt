/*
 * Abstract RecyclerView adapter that keeps bottom-bar items in a mutable list and finds them by
 * item.key. Subclasses draw each row in bindItem. The final onBindViewHolder also tags the view
 * with the key and wires a timestamped click handler. For a StickerItemViewHolder it also sets a
 * recycle callback, which onViewDetachedFromWindow runs. updateItem, replaceItemByKey and
 * removeItem find entries by key and notify the affected position; setItems swaps the whole list
 * without notifying.
 */
package app.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS34S0301000_5
import kotlin.jvm.internal.AwS399S0200000_5

abstract class BottomItemAdapter<VH : RecyclerView.ViewHolder> : RecyclerAdapter<VH>() {
    @JvmField
    var listener: CallbackInvoker? = null
    @JvmField
    val items = ArrayList<BottomBarItem>()
    @JvmField
    val handler = BPEAHandler(Looper.getMainLooper())
    @JvmField
    var clickEnabled = true

    companion object {
        /**
         * Lives in the companion object, so it is shared by every adapter instance; this class
         * itself never reads or writes it.
         */
        @JvmField
        var lastClickTime: Long = 0
    }


    abstract fun bindItem(position: Int, holder: VH, item: BottomBarItem)

    /**
     * Looks up the index by key, swaps the entry in place and returns that index; with keys [a, b,
     * c] and an item keyed b it returns 1, and with no matching key it returns -1.
     */
    fun updateItem(item: BottomBarItem): Int {
        val index = items.map { it.key }.indexOf(item.key)
        if (index in items.indices) {
            ListProtector.remove(items, index)
            ListProtector.add(items, index, item)
            notifyItemChanged(index)
            return index
        }
        return -1
    }

    fun replaceItemByKey(key: String?, item: BottomBarItem, notify: Boolean) {
        for (existItem in items) {
            if (existItem.key == key) {
                val index = items.indexOf(existItem)
                ListProtector.remove(items, index)
                ListProtector.add(items, index, item)
                if (notify) {
                    notifyItemChanged(index)
                }
                break
            }
        }
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An empty list is ignored and the current items stay; callers must notify the adapter
     * themselves after a replacement.
     */
    fun setItems(items: List<BottomBarItem>) {
        if (!items.isEmpty()) {
            this.items.clear()
            this.items.addAll(items)
        }
    }

    fun removeItem(item: BottomBarItem) {
        val index = items.map { it.key }.indexOf(item.key)
        if (index in items.indices) {
            ListProtector.remove(items, index)
            notifyItemRemoved(index)
        }
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        val item = ListProtector.get(items, position)
        bindItem(position, holder, item)
        holder.itemView.tag = item.key
        val view = holder.itemView
        TimestampedClickBinder.bindTimestampedClick(
            item.clickTimestamp,
            view,
            AwS34S0301000_5(this, item, position, holder, 2)
        )
        if (holder is StickerItemViewHolder) {
            holder.recycleCallback = AwS399S0200000_5(item, this, 65)
        }
    }

    final override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is StickerItemViewHolder) {
            val recycleCallback = holder.recycleCallback
            recycleCallback?.invoke()
        }
    }
}
