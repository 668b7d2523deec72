/*
 * Holds one cached Aweme together with its id, the API path it came from and a start time, and
 * compares entries by value, so two entries match only when all four fields match.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeCacheEntity(
    val startTime: Long,
    val data: Aweme,
    val awemeId: String,
    val apiPath: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AwemeCacheEntity) {
            return false
        }
        if (awemeId != other.awemeId) {
            return false
        }
        if (apiPath != other.apiPath) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return startTime == other.startTime
    }

    override fun hashCode(): Int {
        // Folds the same four fields that equals checks, using the usual multiplier 31, so equal
        // entries always get equal hashes.
        return ((awemeId.hashCode() * 31 + apiPath.hashCode()) * 31 + data.hashCode()) * 31 + startTime.hashCode()
    }

    override fun toString(): String {
        return "AwemeCacheEntity(awemeId=$awemeId, apiPath=$apiPath, data=$data, startTime=$startTime)"
    }
}
