/*
 * Hands out one lazily created FeedEcCardState per aweme id, kept for the process lifetime.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.ConcurrentHashMap

object AwemeEcCardRecordCache {
    private val recordCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap<String, FeedEcCardState>()
    }

    fun getRecordForAweme(aweme: Aweme): FeedEcCardState {
        // A null aid falls back to one common key, so every such aweme shares one state.
        val vid = aweme.aid ?: ""
        var record = recordCache[vid]
        if (record == null) {
            record = FeedEcCardState()
            recordCache[vid] = record
        }
        return record
    }
}
