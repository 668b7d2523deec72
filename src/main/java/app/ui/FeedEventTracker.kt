/*
 * Turns analytics events into per-post engagement stats kept in one shared LRU cache. onEvent
 * dispatches on the event name: event_on_prepare_play creates an entry for a photo-mode post keyed
 * by its aid, seeded from a copy of defaultStats, and each other handled event looks up an
 * existing entry by group_id and updates a counter or flag in it. Events for posts with no entry,
 * or with a missing or mistyped parameter, are dropped, so the prepare event must come before the
 * others for the same post.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode

object FeedEventTracker {
    /**
     * The lazy delegate builds the cache on the first getCache call in Kotlin's default
     * synchronized mode, so every caller shares one instance holding stats for at most 16 posts.
     */
    val cacheLazy = lazy { LruCache<String, AwemeStats>() }
    fun getCache(): LruCache<String, AwemeStats> {
        return cacheLazy.value
    }

    /**
     * Every name in these three lists has a matching branch in onEvent.
     */
    val playEventNames = listOf("event_on_prepare_play",
        "event_on_play_time")

    val feedEventNames = listOf("video_play_finish", "dislike",
        "image_play_end", "like", "like_cancel", "click_comment_button", "favourite_video", "cancel_favourite_video",
        "share_video", "enter_personal_detail", "post_comment_finish", "multi_photo_slide")



    val graphicDetailEventNames = listOf("graphic_detail_playtime")

    // json 为空时从备用参数表读取
    private fun readParam(reader: ParamsReader, key: String): Any? {
        val json = reader.json
        return if (json == null) reader.getFallback()[key] else json.opt(key)
    }

    fun onEvent(ctx: ParamsReader) {
        val analyticsReader = ctx
        val eventName = ctx.name
        val cache = getCache()
        if (eventName == "event_on_prepare_play") {
            val data = readParam(analyticsReader, "aweme")
            // Non-photo-mode posts get no entry, so their later events are ignored too.
            val aweme = data as? Aweme ?: return
            val awemeId = aweme.aid ?: return
            if (!aweme.isPhotoMode) return
            // Copying defaultStats into a new LinkedHashMap keeps the shared template unchanged by
            // later stat writes; an existing entry is left as is.
            cache.update(awemeId) { existing ->
                existing ?: AwemeStats(LinkedHashMap(defaultStats).also { it["id"] = awemeId })
            }
            return
        }

        if (eventName == "event_on_play_time") {
            val data = readParam(analyticsReader, "aweme")
            val aweme = data as? Aweme ?: return
            val awemeId = aweme.aid ?: return
            // A missing or non-numeric duration adds 0.
            val duration = (readParam(analyticsReader, "play_duration") as? Number)?.toLong() ?: 0L
            val item = cache[awemeId] ?: return
            item.stats["playtime"] = ((item.stats["playtime"] as? Number ?: 0L).toLong() ) + duration
        } else if (eventName == "image_play_end") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            // slides_cnt goes to read_count; when absent, the default of 1 stays.
            analyticsReader.getNumber("slides_cnt")?.let {
                nextItem.putStat(it.toInt(), "read_count")
            }
            // Example: play_dur_sum 1500 gives is_skipped 1 and 2500 gives 0; when absent, the
            // default of 1 stays.
            analyticsReader.getNumber("play_dur_sum")?.let {
                nextItem.putStat(if (it.toLong() < 2000) 1 else 0, "is_skipped")
            }
        } else if (eventName == "video_play_finish") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            nextItem.putStat(1, "is_finished")
        } else if (eventName == "like") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            nextItem.putStat(1, "is_liked")
        } else if (eventName == "like_cancel") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            nextItem.putStat(0, "is_liked")
        }  else if (eventName == "favourite_video") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            nextItem.putStat(1, "is_favorited")
        } else if (eventName == "cancel_favourite_video") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            nextItem.putStat(0, "is_favorited")
        } else if (eventName == "multi_photo_slide") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            // Slides are counted by incrementing, unlike the flag events that set 0 or 1.
            nextItem.stats["slide_count"] = (nextItem.stats["slide_count"] as? Number ?: 0).toInt() + 1
        } else if (eventName == "dislike") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            nextItem.putStat(1, "is_disliked")
        } else if (eventName == "click_comment_button") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            nextItem.putStat(1, "click_comment")
        } else if (eventName == "post_comment_finish") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return

            // Only is_success equal to 1 sets post_comment; absent or any other value changes
            // nothing.
            if (analyticsReader.getNumber("is_success")?.toInt() == 1) {
                nextItem.putStat(1, "post_comment")
            } else {
                return
            }

        } else if (eventName == "enter_personal_detail") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            val authorId = readParam(analyticsReader, "author_id") as? String
            val toUserId = readParam(analyticsReader, "to_user_id") as? String
            // Example: author_id "7" with to_user_id "7" sets click_head; a null or empty
            // author_id never matches, even when to_user_id is also empty.
            if (!authorId.isNullOrEmpty() && authorId == toUserId)
                nextItem.putStat(1, "click_head")
        } else if (eventName == "graphic_detail_playtime") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            val value = analyticsReader.getNumber("duration")?.toLong() ?: 0L
            // The default here is Int 0, so reading through Number and toLong lets the first
            // addition turn it into a Long.
            nextItem.stats["graphic_detail_playtime"] = (nextItem.stats["graphic_detail_playtime"] as? Number ?: 0L).toLong() + value
        } else if (eventName == "share_video") {
            val gid = readParam(analyticsReader, "group_id") as? String ?: return
            val nextItem = cache[gid] ?: return
            val platform = readParam(analyticsReader, "platform") as? String ?: return
            // A platform starting with chat sets is_shared_in, any other sets is_shared_out, and a
            // missing platform sets neither.
            if (platform.startsWith("chat")) {
                nextItem.putStat(1, "is_shared_in")
            } else {
                nextItem.putStat(1, "is_shared_out")
            }
        }
    }

    /**
     * Template for new entries; read_count and is_skipped start at 1, so an entry never given
     * image_play_end keeps those values.
     */
    val defaultStats = mutableMapOf<String, Any>(
        "id" to "",
        "playtime" to 0L,
        "image_count" to 0L,
        "is_finished" to 0,
        "is_disliked" to 0,
        "read_count" to 1,
        "is_skipped" to 1,
        "is_liked" to 0,
        "click_comment" to 0,
        "is_favorited" to 0,
        "photo_gap_duration" to 0,
        "post_comment" to 0,
        "click_head" to 0,
        "is_shared_in" to 0,
        "is_shared_out" to 0,
        "graphic_detail_playtime" to 0,
        "slide_count" to 0,
    )
    var totalPlaytime = 0L
}
