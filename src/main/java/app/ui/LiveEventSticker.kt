/*
 * Holds one live event's sticker state on top of Sticker, with a fixed event id and editable
 * title, timing, count and position.
 */
package app.ui

import com.bytedance.android.livesdk.model.Sticker
import webcast.data.EventUserInfo

data class LiveEventSticker(
    val liveEventId: Long,
    var title: String,
    var startTime: Long,
    var subscribeCount: Long,
    val eventUserInfo: List<EventUserInfo>,
    var posX: String, //百分比
    var posY: String
) : Sticker() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    var selected = false
    var enabled = false
    var displayStatus = 0
    val createTime = System.currentTimeMillis()

    init {
        // Every instance sets the inherited type to 7 at construction.
        type = 7
    }

    fun getProgressPercent(): Int {
        // For example, xPosition 540 on a 1080-wide screen gives 0.5 × 100 = 50, and toInt
        // truncates any fraction.
        return (xPosition.toFloat() / DisplayUtils3.getScreenWidth() * 100).toInt()
    }


}
