/*
 * Groups the two mutable lists one sort pass reads: cache entries and play history.
 */
package app.ui

import com.ss.android.ugc.aweme.localcache.database.HistoryVideoInfoStruct

data class LocalCacheSortStruct(
    val cacheInfoStructList: ArrayList<CommonCacheInfoStruct> = ArrayList(),
    val historyVideoInfoStructList: ArrayList<HistoryVideoInfoStruct> = ArrayList()
)
