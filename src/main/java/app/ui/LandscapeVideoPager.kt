/*
 * Emits one page of cached feed videos after a fixed two-second delay. AwemeCache.lastTimestamp
 * serves as the start index, end is the exclusive end, and lastTimestamp then moves to end so the
 * next call continues from there.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal suspend fun landscapeVideoPager(flowCollector: FlowCollector<PageResult<Aweme>>, end: Long) {
    TraceLogger.begin("LandscapeFeedRepo@b1d9.operator\$1\$getVideoList\$2")
    delay(2000L)
    val lastTimestamp = AwemeCache.lastTimestamp
    val awemes = AwemeCache.awemes as ArrayList<Aweme>
    val pageResult: PageResult<Aweme>
    // If the start is at or past the list size, the page is empty, hasMore is false, and the
    // cursor stays as it is.
    if (lastTimestamp >= awemes.size) {
        pageResult = PageResult(ArrayList<Aweme>(), false)
    } else {
        // With size 10 and start 4, end 8 gives items 4 to 7 with hasMore true, and end 12 is
        // clamped to 10 with hasMore false.
        val itemList = if (end < awemes.size) {
            awemes.subList(lastTimestamp.toInt(), end.toInt())
        } else {
            awemes.subList(lastTimestamp.toInt(), awemes.size)
        }
        val hasMore = end < awemes.size
        AwemeCache.lastTimestamp = end
        pageResult = PageResult(itemList, hasMore)
    }
    flowCollector.emit(pageResult)
    TraceLogger.end("LandscapeFeedRepo@b1d9.operator\$1\$getVideoList\$2")
}
