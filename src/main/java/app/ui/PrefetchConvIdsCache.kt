/*
 * Defaults give an empty map, zero limits and zero timestamp; copy() shares the same mutable map.
 */
package app.ui

data class PrefetchConvIdsCache(
    val idWrappersMap: MutableMap<Long, ConvIdWrapper> = mutableMapOf(),
    val threshold: Int = 0,
    val capacity: Int = 0,
    val lastFetchTimeStamp: Long = 0
)
