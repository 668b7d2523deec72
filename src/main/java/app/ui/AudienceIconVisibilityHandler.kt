/*
 * Handles icon visibility events for a room. When the event's room id matches the detector's
 * current room, it stores the visibility flag. It then starts detection if the icon is shown, or
 * unregisters the decision strategy if it is hidden.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector

/**
 * 气泡图标可见性回调
 * 图标在当前直播间的可见性变化时，更新显示状态并启动或停止检测
 */
class AudienceIconVisibilityHandler(private val detector: HighIntentCommentDetector) :
    Function1<Pair<Long, Boolean>, Unit> {

    override fun invoke(data: Pair<Long, Boolean>) {
        val realRoomId = detector.room?.id
        val showingRoomId = data.first
        val show = data.second
        Logger.d(
            "DM_guidance",
            "PcsAudienceServicePlusIconVisibleChannel show=$show  expectedRoomId=$showingRoomId currentRoomId=$realRoomId"
        )
        // Events for another room are ignored, and so is every event while the detector has no
        // room, because the null id never equals a Long.
        if (realRoomId == showingRoomId) {
            detector.showing = show
            if (show) {
                // 图标变为可见后，开始检测
                detector.startDetecting()
            } else {
                // 隐藏图标后，注销策略
                detector.controller?.unregisterStrategy()
            }
        }
    }
}
