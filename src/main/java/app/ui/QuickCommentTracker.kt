/*
 * Tracks whether the quick comment bar is collapsed and how far it was slid, and sends the
 * right-slide event when it expands. Collapsing resets the offset; expanding checks the offset's
 * sign against the RecyclerView's layout direction, so recyclerView must be set before
 * setCollapsed(false).
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.IsFromWatchFocusTray
import com.bytedance.android.live.room.GameMomentChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

// 状态切换时，按布局方向判断是否右滑，是则上报快捷评论右滑埋点
class QuickCommentTracker {
    @JvmField var collapsed = false
    @JvmField var slideOffset: Int = 0

    @JvmField var showType: String = ""
    @JvmField var fromScene: String = ""

    lateinit var recyclerView: RecyclerView
    @JvmField var dataChannel: DataChannel? = null

    fun setCollapsed(collapsed: Boolean) {
        // Repeated calls with the same state do nothing, so only real transitions can report.
        if (this.collapsed == collapsed) {
            return
        }
        if (collapsed) {
            slideOffset = 0
        } else {
            val layoutDirection: Int = recyclerView.getLayoutDirection()
            var shouldReport = false
            // Layout direction 1 is right-to-left, where a right slide gives a negative offset;
            // left-to-right needs a positive one, and an offset of 0 never reports.
            if (1 == layoutDirection) {
                if (slideOffset < 0) {
                    shouldReport = true
                }
            } else if (slideOffset > 0) {
                shouldReport = true
            }
            if (shouldReport) {
                val item = LiveEventFactory.createEvent("livesdk_quick_comment_right_slide")
                item.setDataChannelLogs(dataChannel)
                item.putValue(if (DisplayUtils3.isPortrait()) "portrait" else "landscape", "room_orientation")
                val isFromPref = dataChannel?.cd0(IsFromWatchFocusTray::class.java)
                item.putValue(if (isFromPref == true) "1" else "0", "is_game_highlight_broadcast")
                val isFromGameMomentArr = arrayOf("7", "9", "8")
                // Only a fromScene in this list reads the moment type, which stays 0 when the
                // channel holds no moment data.
                if (ArrayUtils.indexOf(fromScene, isFromGameMomentArr) < 0) {
                    item.putValue("0", "from_game_highlight_moment")
                } else {
                    item.putValue("1", "from_game_highlight_moment")
                    var momentType = 0
                    val gameMomentData = dataChannel?.cd0(GameMomentChannel::class.java) as GameMomentData?
                    if (gameMomentData != null) {
                        momentType = gameMomentData.getMomentType()
                    }
                    item.putValue(GiftTypeNames.getTypeName(momentType), "highlight_moment_type")
                }
                item.putValue(showType, "show_type")
                item.send()
            }
        }
        this.collapsed = collapsed
    }
}
