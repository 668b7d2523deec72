/*
 * Mutable referrer details: the nullable strings default to empty, and the three times default to
 * -1.
 */
package app.ui

data class HWReferrerInfo(
    var referrer: String? = "",
    var clickTime: Long = -1,
    var installEndTime: Long = -1,
    var installBeginTime: Long = -1,
    var trackId: String? = "",
    var referrerEx: String? = "",
)
