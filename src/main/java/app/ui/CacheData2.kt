/*
 * Pairs a cached request result with its timestamp; toString labels it CacheData.
 */
package app.ui

internal data class CacheData2(
    val response: RequestResult2<CachedResultData>,
    val timestamp: Long
) {
    override fun toString(): String = "CacheData(response=$response, timestamp=$timestamp)"
}
