/*
 * Mutable ad close counters per key; the timestamp defaults to the object's creation time.
 */
package app.ui

internal data class MinisIaaAdsCountData(
    var key: String? = null,
    var adClosedCount: Int = 0,
    var adTotalClosedCount: Int = 0,
    var adRecentClosedTime: Long = System.currentTimeMillis()
)
