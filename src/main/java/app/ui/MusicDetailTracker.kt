/*
 * Compares the first aweme list loaded for the music detail page with the later full list, and
 * reports load times and mismatch counts under one event name. recordLazyLoad stores the first
 * list and recordItems stores the second, each logging the time elapsed since loadStartTime. The
 * lists live on the singleton between calls, so recordLazyLoad has to run first for recordItems to
 * compare against it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 歌曲详情数据埋点统计 obj
 */
object MusicDetailTracker {

    /**
     * A null list counts as size 0 in the comparison.
     */
    var initialItems: List<Aweme>? = null
    var currentItems: List<Aweme>? = null

    var loadStartTime: Long = -1
    var loadEndTime: Long = -1

    fun recordLazyLoad(items: List<Aweme>?) {
        val duration = System.currentTimeMillis() - loadStartTime
        // A non-positive elapsed time is not reported, but the list is still stored.
        if (duration > 0) {
            ParamsBuilder().apply {
                putLong(duration, "lazy_load_lite_duration")
            }.also { builder ->
                EventTracker.trackEventAll("tool_performance_music_detail_tracker", builder.params)
            }
        }
        initialItems = items
    }

    fun recordItems(items: List<Aweme>?) {
        val duration = System.currentTimeMillis() - loadStartTime
        if (duration > 0) {
            ParamsBuilder().apply {
                putLong(duration, "lazy_load_items_duration")
            }.also { builder ->
                EventTracker.trackEventAll("tool_performance_music_detail_tracker", builder.params)
            }
        }
        currentItems = items

        val initCount = initialItems?.size ?: 0
        val currCount = currentItems?.size ?: 0
        var count = initCount
        // Example: 10 initial and 8 current items give missingCount 2, and only positions 0 to 7
        // are compared.
        val missingCount = Math.abs(initCount - currCount)
        var typeMismatch = 0
        var maskMismatch = 0
        var urlMismatch = 0

        if (missingCount > 0) {
            count = minOf(initCount, currCount)
        }

        // Items are compared by index. A field missing on either side becomes 0 or "", so two
        // items that both lack a field count as a match.
        for (i in 0 until count) {
            val initItem = initialItems?.getOrNull(i)
            val currItem = currentItems?.getOrNull(i)
            val initType = initItem?.awemeType ?: 0
            val currType = currItem?.awemeType ?: 0
            if (initType != currType) {
                typeMismatch++
            }
            val initMask = initItem?.videoMaskInfo?.maskType ?: 0
            val currMask = currItem?.videoMaskInfo?.maskType ?: 0
            if (initMask != currMask) {
                maskMismatch++
            }
            val initUrl = initItem?.video?.cover?.uri ?: ""
            val currUrl = currItem?.video?.cover?.uri ?: ""
            if (initUrl != currUrl) {
                urlMismatch++
            }
        }

        // The four counts are sent together, even when all are zero.
        ParamsBuilder().apply {
            putInt(missingCount, "lazy_load_missing_item_count")
            putInt(typeMismatch, "lazy_load_mismatch_awemetype_count")
            putInt(maskMismatch, "lazy_load_mismatch_masktype_count")
            putInt(urlMismatch, "lazy_load_mismatch_url_count")
        }.also { builder ->
            EventTracker.trackEventAll("tool_performance_music_detail_tracker", builder.params)
        }
    }
}
