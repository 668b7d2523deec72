/*
 * Compares list items by their resolved keys and, before diffing, counts items per key to cap how
 * many share one key.
 */
package app.ui

class ItemKeyDiffer(
    val cacheHolder: ComposableLambdaCache2
) : ItemDiffer {
    val counts: IntMapStorage<Any?> = newIntMapStorage()

    /**
     * Items that resolve to no key both map to null, so any two such items compare equal.
     */
    override fun areItemsEqual(first: Any?, second: Any?): Boolean =
        cacheHolder.resolveKey(first) == cacheHolder.resolveKey(second)

    override fun prepare(items: ItemList8) {
        counts.clear()
        for (item in items) {
            val key = cacheHolder.resolveKey(item)
            val index = counts.findKeyIndex(key)
            val count: Int
            if (index >= 0) {
                count = counts.values[index]
                // At most seven items may share a key; further ones are dropped
                if (count == 7) {
                    items.remove(item)
                    continue
                }
            } else {
                count = 0
            }
            counts.put(count + 1, key)
        }
    }
}
