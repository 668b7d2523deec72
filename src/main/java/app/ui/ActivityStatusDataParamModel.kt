/*
 * Maps one contact's activity status onto the TTM parameter interface: "uid" gives a string and
 * the two timestamps give longs. A missing status or any other key yields an empty string or 0.
 */
package app.ui

import com.tiktok.ttm.ttmparam.ITTMParamData

internal data class ActivityStatusDataParamModel(
    val activityStatusData: ContactStatus,
) : ITTMParamData() {

    override fun getStringValue(key: String?, index: Int) = when (key) {
        "uid" -> activityStatusData.activityStatus?.uid.orEmpty()

        else -> ""
    }

    override fun getIntValue(key: String?, index: Int): Long = when (key) {
        "lastActiveTimestamp" -> activityStatusData.activityStatus?.lastActiveTimestamp
            ?: 0L

        "lastInactiveTimestamp" -> activityStatusData.activityStatus?.lastInactiveTimestamp
            ?: 0L

        else -> 0L
    }

    override val type: Int
        get() = 2

    override val inputData: Any
        get() = this
}
