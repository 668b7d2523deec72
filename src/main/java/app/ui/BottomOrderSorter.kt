/*
 * Reorders bottom-bar items by an optional configuration. sort copies the list, appends a new item
 * for each configured type not yet present, numbers every item by position, then applies each
 * order entry's left-of, right-of or pinned-position rule by rewriting index fields. The helpers
 * assume indexes run 0..n-1 without gaps, so an item's position in the index-sorted list equals
 * its index; each helper moves one item and shifts the items in between by one. Hidden items are
 * filtered out last, and the result is returned in index order.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.ss.ugc.android.editor.base.bottombar.DynamicBottomItem
import com.ss.ugc.android.editor.base.bottombar.DynamicBottomOrderModel

object BottomOrderSorter {

    @JvmField
    val gson = Gson()

    // 底栏排序配置，由外部设置
    @JvmField
    var orderModel: DynamicBottomOrderModel? = null

    init {
        LinkedHashMap<String, Any>()
    }

    /**
     * Synchronized because the index fields of the items are rewritten during the sort; the copy
     * shares its elements with the input list, so callers see their items' index values changed.
     */
    @Synchronized
    fun sort(list: List<CallOptions>): List<CallOptions> {
        val model = orderModel ?: return list
        val orders = model.orderList
        // Returns the caller's list as is when no config is set, it is disabled, it has no order
        // entries, or the list is empty.
        if (!model.enable || orders.isNullOrEmpty() || list.isEmpty()) return list

        System.currentTimeMillis()
        val new = ArrayList<CallOptions>(list)
        val itemTypes = new.map { it.itemType }

        // 配置中存在但列表里没有的类型，补建为新项
        model.orderList?.forEach {
            val itemType = it.itemType
            if (!itemType.isNullOrEmpty() && !itemTypes.contains(itemType)) {
                new.add(BottomItemBuilder().apply {
                    this.itemType = itemType
                    isNew = true
                }.build())
            }
        }

        // Gives every item its position as its index; the move helpers rely on this gap-free
        // numbering.
        new.forEachIndexed { index, eny ->
            eny.index = index
        }
        new.forEach {
            it
        }
        // ------ 处理 order 配置里的 left/right/index

        // 2. 按配置重新排序
        var newList: List<CallOptions> = new
        // Entries are applied in config order, each seeing the indexes left by earlier ones;
        // leftTo takes precedence over rightTo, which takes precedence over pinIndex, and an entry
        // whose type is absent is skipped.
        orders.forEachIndexed { _, item ->
            val eny = newList.firstOrNull { it.itemType == item.itemType } ?: return@forEachIndexed
            newList = when {
                !item.leftTo.isNullOrEmpty() -> placeLeftOf(newList, item, eny)
                !item.rightTo.isNullOrEmpty() -> placeRightOf(newList, item, eny)
                item.pinIndex >= 1 -> placeAtPinIndex(item.pinIndex, eny, newList)
                else -> newList
            }
        }

        // 3. 过滤隐藏
        val ret = newList.filter { !it.hidden }

        // 4. 最终排序
        val sorted = ret.sortedBy { it.index }
        sorted.forEach {
            it
        }
        return sorted
    }

    /** 把 eny 固定到 pinIndex 位 */
    fun placeAtPinIndex(
        pinIndex: Int,
        eny: CallOptions,
        newList: List<CallOptions>,
    ): MutableList<CallOptions> {
        // pinIndex is 1-based and clamped to the last slot; e.g. 5 items, pinIndex 2, item at
        // index 4: target is 1, items at 1..3 move to 2..4, and the item takes 1.
        val target = if (pinIndex - 1 > newList.size - 1) newList.size - 1 else pinIndex - 1
        val oldIndex = eny.index
        // Sorted before any index changes, so ordered[i] is the item whose index was i.
        val ordered = newList.sortedBy { it.index }
        if (oldIndex > target) {
            eny.index = target
            for (i in target until oldIndex) {
                (ListProtector.get(ordered, i) as CallOptions).index++
            }
        } else if (oldIndex < target) {
            eny.index = target
            for (i in oldIndex + 1 until target + 1) {
                (ListProtector.get(ordered, i) as CallOptions).index--
            }
        }
        ordered.forEach {
            it
        }
        return ordered.toMutableList()
    }

    fun placeLeftOf(
        newList: List<CallOptions>,
        item: DynamicBottomItem,
        eny: CallOptions,
    ): MutableList<CallOptions> {
        val target = newList.firstOrNull { it.itemType == item.leftTo }
        val newList = newList.sortedBy { it.index }
        // If leftTo names no type in the list, only the sorted copy is returned.
        if (target != null) {
            val targetIndex = target.index
            val newIndex = eny.index
            if (targetIndex < newIndex) {
                eny.index = targetIndex
                for (i in targetIndex until newIndex) {
                    (ListProtector.get(newList, i) as CallOptions).index++
                }
            } else if (targetIndex > newIndex) {
                // E.g. item at 1, target at 4: items 2..3 shift to 1..2, the item takes 3, and the
                // target stays at 4.
                eny.index = targetIndex - 1
                for (i in newIndex + 1 until targetIndex) {
                    (ListProtector.get(newList, i) as CallOptions).index--
                }
            }
            newList.forEach {
                it
            }
        }
        return newList.toMutableList()
    }

    fun placeRightOf(
        newList: List<CallOptions>,
        item: DynamicBottomItem,
        eny: CallOptions,
    ): MutableList<CallOptions> {
        val target = newList.firstOrNull { it.itemType == item.rightTo }
        val newList = newList.sortedBy { it.index }
        if (target != null) {
            val targetIndex = target.index
            val newIndex = eny.index
            if (targetIndex < newIndex) {
                // E.g. target at 1, item at 4: items 2..3 shift to 3..4, and the item takes 2,
                // just after the target.
                eny.index = targetIndex + 1
                for (i in targetIndex + 1 until newIndex) {
                    (ListProtector.get(newList, i) as CallOptions).index++
                }
            } else if (targetIndex > newIndex) {
                // Here the target itself shifts down; e.g. item at 1, target at 4: items 2..4 move
                // to 1..3, and the item takes 4.
                eny.index = targetIndex
                for (i in newIndex + 1 until targetIndex + 1) {
                    (ListProtector.get(newList, i) as CallOptions).index--
                }
            }
            newList.forEach {
                it
            }
        }
        return newList.toMutableList()
    }
}
