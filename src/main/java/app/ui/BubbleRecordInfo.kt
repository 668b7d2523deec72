/*
 * Groups bubble records under a key; exitTime is mutable but still counts in equality.
 */
package app.ui

import com.ss.android.ugc.aweme.bubble.record.BubbleRecord

data class BubbleRecordInfo(
    val key: String,
    var exitTime: Long, // 退出时间
    val records: List<BubbleRecord>
)
