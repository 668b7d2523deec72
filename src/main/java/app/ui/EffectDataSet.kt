/*
 * Keeps a list of effects for a RecyclerView and turns state changes into partial rebinds. The
 * mark, select and unselect methods find a position, check that it lies inside the list, and post
 * a string or Int payload with notifyItemChanged. The payload overload of onBindViewHolder then
 * maps each payload back to one hook, so subclasses fill in hooks and never handle raw payloads.
 * Lookups by item go through indexOf, so an effect that is not in the list gives -1 and is
 * ignored, as is any position outside 0 until effects.size.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector

abstract class EffectDataSet<VH : RecyclerView.ViewHolder, Effect : Any> : RecyclerAdapter<VH>() {

    /**
     * Backing list for getItemCount and every lookup here; no method in this class changes it, so
     * whoever changes it must also send the matching notify call.
     */
    val effects = mutableListOf<Effect>()

    fun markItemDeleted(pos: Int) {
        if (pos >= 0 && pos < effects.size) {
            notifyItemChanged(pos, "item_deleted")
        }
    }

    fun markDownloadFail(item: Effect) {
        // indexOf gives -1 for an item that is not in the list, and the range check then turns the
        // call into a no-op.
        val pos = effects.indexOf(item)
        if (pos >= 0 && pos < effects.size) {
            notifyItemChanged(pos, "item_download_fail")
        }
    }

    fun markDownloadStart(item: Effect) {
        val pos = effects.indexOf(item)
        if (pos >= 0 && pos < effects.size) {
            notifyItemChanged(pos, "item_download_start")
        }
    }

    open fun markDownloadSuccess(pos: Int) {
        if (pos >= 0 && pos < effects.size) {
            notifyItemChanged(pos, "item_download_success")
        }
    }

    fun markEffectDownloadSuccess(item: Effect) {
        // An absent item passes -1 along; the base markDownloadSuccess rejects it, but a subclass
        // override receives that -1 as well.
        markDownloadSuccess(effects.indexOf(item))
    }

    /**
     * pos is not a position here: item is found with indexOf and pos is posted as the Int payload,
     * which reaches onIntPayload. For example, markPayload(7, e) with e at index 2 calls
     * notifyItemChanged(2, 7).
     */
    fun markPayload(pos: Int, item: Any?) {
        val index = effects.indexOf(item)
        if (index >= 0 && index < effects.size) {
            notifyItemChanged(index, pos)
        }
    }

    open fun selectItem(pos: Int) {
        // Logs before the range check, so a -1 coming from selectEffect is still logged.
        Logger26.log("sfx-live", "select effect pos: $pos")
        if (pos >= 0 && pos < effects.size) {
            notifyItemChanged(pos, "item_select")
        }
    }

    fun selectEffect(item: Effect) {
        val pos = effects.indexOf(item)
        selectItem(pos)
    }

    fun unselectItem(pos: Int) {
        Logger26.log("sfx-live", "unselect effect pos: $pos")
        if (pos >= 0 && pos < effects.size) {
            notifyItemChanged(pos, "item_unselect")
        }
    }

    fun unselectEffect(item: Effect) {
        val pos = effects.indexOf(item)
        unselectItem(pos)
    }


    open fun onItemLock(pos: Int, holder: RecyclerView.ViewHolder, item: Any?) {
    }

    open fun onItemUnlock(pos: Int, holder: RecyclerView.ViewHolder, item: Any?) {
    }

    open fun onLongItemSelect(holder: RecyclerView.ViewHolder, item: Any?) {
    }

    open fun onLongItemUnselect(holder: RecyclerView.ViewHolder, item: Any?) {
    }

    abstract fun onItemSelect(pos: Int, holder: RecyclerView.ViewHolder, item: Any?)

    abstract fun onItemUnselect(pos: Int, holder: RecyclerView.ViewHolder, item: Any?)

    abstract fun onItemDeleted(pos: Int, holder: RecyclerView.ViewHolder, item: Any?)
    open fun onUpdateWhiteDot(pos: Int, holder: RecyclerView.ViewHolder, item: Any?) {
    }
    open fun onEditChanged(pos: Int, holder: RecyclerView.ViewHolder, item: Any?) {
    }

    open fun onItemNormal(holder: RecyclerView.ViewHolder, item: Any?) {
    }

    open fun onDownloadFail(pos: Int, holder: RecyclerView.ViewHolder, item: Any?) {
    }

    open fun onDownloadStart(pos: Int, holder: RecyclerView.ViewHolder, item: Any?) {
    }

    open fun onHideRedDot(holder: RecyclerView.ViewHolder, item: Any?) {
    }

    open fun onItemMutate(holder: RecyclerView.ViewHolder?, effect: Any?) {
    }

    open fun onDownloadSuccess(pos: Int, holder: RecyclerView.ViewHolder, item: Any?) {
    }
    open fun onIntPayload(holder: RecyclerView.ViewHolder, effect: Any?, intPayload: Int) {
    }

    /**
     * Final, so the item count always matches effects.size.
     */
    final override fun getItemCount(): Int {
        return effects.size
    }

    /**
     * Left empty: every bind goes through the payload overload below.
     */
    final override fun onBindViewHolder(h: VH, position: Int) {

    }
    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val item = ListProtector.get(effects, position)
        // No payloads means a full bind, and onItemDeleted serves it, so subclasses put their
        // complete bind logic there.
        if (payloads.isEmpty()) {
            onItemDeleted(position, holder, item)
            return
        }
        // A deletion rebinds the whole item and skips the other payloads.
        if (payloads.any { it == "item_deleted" }) {
            onItemDeleted(position, holder, item)
            return
        }

        // Payloads that were merged into one bind are handled in order, each by its own hook.
        // Unknown strings are ignored, and an Int payload goes to onIntPayload with its value.
        for (payload in payloads) {
            when (payload) {
                "item_select" -> {
                    onItemSelect(position, holder, item)
                }
                "item_unselect" -> {
                    onItemUnselect(position, holder, item)
                }
                "item_download_start" ->{
                    onDownloadStart(position, holder, item)
                }
                "item_download_success" ->{
                    onDownloadSuccess(position, holder, item)
                }
                "item_download_fail"->{
                    onDownloadFail(position, holder, item)
                }
                "item_update_white_dot"->{
                    onUpdateWhiteDot(position, holder, item)
                }
                "item_lock" ->{
                    onItemLock(position, holder, item)
                }
                "item_unlock" ->{
                    onItemUnlock(position, holder, item)
                }
                "item_edit_changed"->{
                    onEditChanged(position, holder, item)
                }
                "item_mutate" -> { onItemMutate(holder, item) }
                "item_normal" -> { onItemNormal(holder, item) }
                "long_item_select" -> { onLongItemSelect(holder, item) }
                "long_item_unselect" -> { onLongItemUnselect(holder, item) }
                "item_hide_red_dot" -> { onHideRedDot(holder, item) }
                is Int -> {
                    onIntPayload(holder, item, payload)
                }
            }
        }
    }
}
