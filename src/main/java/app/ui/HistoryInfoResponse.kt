/*
 * Pairs a Long room id with its HistoryInfo.
 */
package app.ui

import com.ss.ugc.live.sdk.message.data.HistoryInfo

data class HistoryInfoResponse(
    val roomId: Long,
    val historyInfo: HistoryInfo
)
