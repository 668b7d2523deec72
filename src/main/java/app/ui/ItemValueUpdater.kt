/*
 * Finds the item whose key matches across all item sections, sets its dimension from the given
 * value passed through toDp, and asks that section's adapter to redraw only that row.
 */
package app.ui

object ItemValueUpdater {

    @JvmStatic
    fun updateItemValue(value: Int, key: String) {
        var matchedSection: ItemSection? = null
        var matchedItem: SparkCardItem? = null
        for (section in ItemSection.sections) {
            val candidates = ArrayList<Any?>()
            candidates.addAll(section.keyMap.keys)
            candidates.addAll(section.items.filterIsInstance<SparkCardItem>())
            // 每个分区取第一个匹配项，后面的分区会覆盖前面的结果
            val found = candidates.firstOrNull { (it as SparkCardItem).key == key }
            if (found != null) {
                matchedSection = section
                matchedItem = found as SparkCardItem
            }
        }
        val pair = Pair(matchedSection, matchedItem)
        val target = pair.second
        if (target != null) {
            val section = pair.first
            if (section != null) {
                target.dimension = DimensionUtils.toDimension(toDp(value.toDouble()))
                val index = section.items.indexOf(target)
                val adapter = section.adapter
                // The dimension is set even when no redraw happens: a missing adapter, or an item
                // matched through keyMap keys but absent from items (index -1), skips the notify.
                if (adapter != null && index != -1) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

}
