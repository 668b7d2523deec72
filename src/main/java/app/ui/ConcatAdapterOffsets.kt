/*
 * Finds an adapter's start position in a group by summing earlier adapters' item counts, or -1.
 */
package app.ui

object ConcatAdapterOffsets {

    @JvmStatic
    fun getOffsetOf(adapter: RecyclerAdapter<*>, group: AdapterGroup): Int {
        var offset = 0
        for (item in group.getAdapters()) {
            if (item == adapter) {
                return offset
            }
            offset += item.itemCount
        }
        return -1
    }
}
