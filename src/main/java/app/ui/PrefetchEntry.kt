/*
 * Holds the timing record for one prefetch. Identity fields are fixed at construction, while
 * milestone timestamps, the update type and a destroy flag are filled in later. toMap flattens the
 * record into the string-keyed form that is logged as an event, and toString prints that same map.
 * equals and hashCode compare every field, including the mutable ones.
 */
package app.ui

import android.net.Uri

internal class PrefetchEntry(
    val uri: Uri,
    val cacheKey: String?,
    job: PrefetchJobImpl,
    val channelName: String,
    val startTime: Long,
    val memUsagePercent: Float,
) {
    /**
     * Exposed under the PrefetchJob type, although the constructor requires a PrefetchJobImpl.
     */
    val job: PrefetchJob = job
    /**
     * The timestamps start at 0 for a milestone not yet reached, and toMap reports them unchanged.
     */
    var initDataTime: Long = 0
    var viewLoadSuccessTime: Long = 0
    var updateDataTime: Long = 0
    var timeoutTime: Long = 0
    var updateType: String = ""
    /**
     * toMap reports this flag as 1 or 0 rather than as a boolean.
     */
    var shopMallDestroy: Boolean = false

    fun toMap(): Map<String, Any?> = mapOfPairs(
        "channel_name" to channelName,
        "start_time" to startTime,
        "init_data_time" to initDataTime,
        "view_load_success_time" to viewLoadSuccessTime,
        "update_data_time" to updateDataTime,
        "timeout_time" to timeoutTime,
        "update_type" to updateType,
        "shop_mall_destroy" to (if (shopMallDestroy) 1 else 0),
        "mem_usage_percent" to memUsagePercent
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrefetchEntry) return false
        if (uri != other.uri) return false
        if (cacheKey != other.cacheKey) return false
        if (job != other.job) return false
        if (channelName != other.channelName) return false
        if (startTime != other.startTime) return false
        if (initDataTime != other.initDataTime) return false
        if (viewLoadSuccessTime != other.viewLoadSuccessTime) return false
        if (updateDataTime != other.updateDataTime) return false
        if (timeoutTime != other.timeoutTime) return false
        if (updateType != other.updateType) return false
        if (shopMallDestroy != other.shopMallDestroy) return false
        // Floats are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, unlike
        // with ==.
        return memUsagePercent.compareTo(other.memUsagePercent) == 0
    }

    override fun hashCode(): Int {
        // The mutable timestamps, update type and flag all feed the hash, so its value changes
        // whenever any of them is set.
        var result = uri.hashCode()
        result = result * 31 + (cacheKey?.hashCode() ?: 0)
        result = result * 31 + job.hashCode()
        result = result * 31 + channelName.hashCode()
        result = result * 31 + startTime.hashCode()
        result = result * 31 + initDataTime.hashCode()
        result = result * 31 + viewLoadSuccessTime.hashCode()
        result = result * 31 + updateDataTime.hashCode()
        result = result * 31 + timeoutTime.hashCode()
        result = result * 31 + updateType.hashCode()
        result = result * 31 + shopMallDestroy.hashCode()
        result = result * 31 + memUsagePercent.hashCode()
        return result
    }

    override fun toString(): String = toMap().toString()
}
