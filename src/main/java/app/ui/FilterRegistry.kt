/*
 * Holds the shared filter and callback lists, which the init block fills once. It caches one chain
 * per host hash, so each host reuses the DefaultFilter built from those lists.
 */
package app.ui

object FilterRegistry {
    @JvmField
    val cacheMap: Lazy<MutableMap<Int, RoomFilterChain>> = lazy { mutableMapOf<Int, RoomFilterChain>() }
    @JvmField
    val callbacks = ArrayList<EnterRoomCallback>()
    @JvmField
    val filters = ArrayList<EnterRoomFilter>()

    @JvmStatic
    fun getOrCreate(sc: ScenePageHost?): RoomFilterChain {
        // A null host hashes to 0, so all null hosts share one chain. Distinct hosts with equal
        // hashes share one as well.
        val k = sc.hashCode()
        var result = cacheMap.value[k]
        if (result == null) {
            result = DefaultFilter(filters, callbacks)
        }
        if (cacheMap.value[k] == null) {
            cacheMap.value[k] = result
        }
        return result
    }

    @JvmStatic
    fun <T> addIfAbsent(item: T, list: ArrayList<T>) {
        // The check goes through equals, so the item's own equality decides what counts as already
        // present.
        if (!list.contains(item)) list.add(item)
    }

    /**
     * Runs when the object is first accessed, before getOrCreate can build a chain. It fixes the
     * order in which filters and callbacks are listed.
     */
    init {
        addIfAbsent(NoRoomIdFilter(), filters)
        addIfAbsent(RoomConfigComparator(), filters)
        addIfAbsent(JumpSourceAllFilter(), filters)
        addIfAbsent(JumpSourceMatchFilter(), filters)
        addIfAbsent(EmptyCallbackFirst(), callbacks)
        addIfAbsent(EmptyCallbackSecond(), callbacks)
    }
}
