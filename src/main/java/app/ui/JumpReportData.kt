/*
 * Bundles a recommended room with its optional request id and waiting size for jump reporting.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestRecommendRoomInfo

data class JumpReportData(
    val data: MultiGuestRecommendRoomInfo,
    val targetRequestId: String?,
    val waitingSize: Int?
)
