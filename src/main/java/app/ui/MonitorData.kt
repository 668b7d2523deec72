/*
 * Carries one inbox change summary that InboxListChangeTracker.refresh posts through EventBus.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.change.InboxListChangeEventReporter

/**
 * The count fields come from the tracker's totals; the detail maps map an identity or image
 * category to its count, and detail holds a copy of the individual SingleChangeDetail records.
 */
data class MonitorData(
    val scene: String,
    val type: String,
    val score: Float,
    val totalChangeTimes: Int,//总刷新次数
    val listTotalChangeTimes: Int,//整个页面列表刷新次数
    val itemTotalChangeTimes: Int,//满足条件的item刷新次数
    val listTotalChangeCount: Int,//列表被刷新的item列表总个数
    val itemTotalChangeCount: Int,
    val imgTotalChangeCount: Int,
    val listChangeCountDetail: Map<String, Int>,
    val itemChangeCountDetail: Map<String, Int>,
    val imgChangeCountDetail: Map<String, Int>,
    var detail: List<InboxListChangeEventReporter.SingleChangeDetail> = mutableListOf(),
)
