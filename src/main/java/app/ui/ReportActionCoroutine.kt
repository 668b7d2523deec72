/*
 * After a half-second delay on the caller's coroutine, marks the assem's long click as reported,
 * inside a trace section.
 */
package app.ui

import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem

class ReportActionCoroutine(private val assem: NearbyFeedCellAssem) {
    suspend fun invoke() {
        TraceSection.begin("NearbyFeedCellAssem@191c.onLongClick\$reportAction\$1\$2")
        CoroutineDelays.delay(500L)
        assem.longClickReported = true
        TraceSection.end("NearbyFeedCellAssem@191c.onLongClick\$reportAction\$1\$2")
    }
}
