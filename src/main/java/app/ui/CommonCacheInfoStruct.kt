/*
 * Holds cache metadata for one feed item and derives from its cold-cache entity an image count and
 * the current statistic counts. The companion object holds a list of recommendation event keys.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class CommonCacheInfoStruct(
    val coldCacheEntity: AwemeInfo2?,
    val aweme: Aweme?,
    val aid: String,
    val meta: String?,
    val duration: Int?,
    val curBitrate: Int?,
    val score: Float,
    val cacheTime: Long?,
    val index: Int?,
    val complete: Int?
) {
    fun getImageCount(): Int {
        return when {
            // A positive bitrate or duration marks a video, so the count is zero. For example,
            // duration 15 returns 0 even when images exist.
            curBitrate?.takeIf { it > 0 } != null -> 0
            duration?.takeIf { it > 0 } != null -> 0
            else -> coldCacheEntity?.awemeStruct?.image_post_info?.images?.size ?: 0
        }
    }

    companion object {
        val recEvents = listOf(
            "rec_click_comment_model_score",
            "rec_comment",
            "rec_dislike",
            "rec_finish",
            "rec_follow",
            "rec_head",
            "rec_like_model_score",
            "rec_share",
            "rec_skip"
        )
    }

    fun getCurrentCounts(): Map<String, Long?> {
        // A count is null when the entity, its struct, its statistics or that field is null.
        val stats = coldCacheEntity?.awemeStruct?.statistics
        return mapOf(
            "cur_play" to stats?.play_count?.toLong(),
            "cur_comment" to stats?.comment_count?.toLong(),
            "cur_like" to stats?.digg_count?.toLong(),
            "cur_share" to stats?.share_count?.toLong(),
            "cur_collect" to stats?.collect_count?.toLong()
        )
    }
}
