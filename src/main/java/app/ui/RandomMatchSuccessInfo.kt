/*
 * Record of a random-match result: the matched room, its source and request id, a creation
 * timestamp and an expiry flag.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendedRoom

data class RandomMatchSuccessInfo (
    val matchedRoom: RecommendedRoom?,
    val source: String,
    val requestId: String?,
    val timeStamp: Long,
    val isExpired: Boolean,
) {
    /**
     * Stamps timeStamp with the current wall-clock time in milliseconds.
     */
    constructor(
        matchedRoom: RecommendedRoom?,
        source: String,
        requestId: String?,
        isExpired: Boolean,
    ) : this(matchedRoom, source, requestId, System.currentTimeMillis(), isExpired)
}
