/*
 * Two count maps: notice counts by int key, and entrance counts by nullable EntranceKey.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.api.bean.EntranceKey

data class ChangedCountsResult(
    val noticeCounts: Map<Int, Int>, val entranceCounts: Map<EntranceKey?, Int>
)
