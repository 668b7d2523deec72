/*
 * Turns a task result into a delay for the banner widget: missing JSON or a room_id other than the
 * widget's room yields -1 and a failed report, while otherwise pitaya_result is logged and
 * reported, and delay_duration is passed on.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.viewmodule.NewTopRightBannerWidget

class PitayaResultCallback2(
    private val onDelayResult: (Long) -> Unit,
    private val widget: NewTopRightBannerWidget,
) : TaskResultCallback {

    override fun onMessage(result: TaskResult6) {
        val json = result.json ?: run {
            onDelayResult.invoke(-1L)
            widget.reportPitayaResult(-1, -1L, false)
            return
        }
        // With no room the expected id is 0, while a missing room_id reads as -1, so the two never
        // match.
        if (json.optLong("room_id", -1L) != (widget.room?.id ?: 0L)) {
            onDelayResult.invoke(-1L)
            widget.reportPitayaResult(-1, -1L, false)
            return
        }
        val duration = json.optLong("delay_duration", -1L)
        val result = json.optInt("pitaya_result", -1)
        EventLogger20.currentSession().addParam(result, "pitaya_result")
        widget.reportPitayaResult(result, duration, true)
        onDelayResult.invoke(duration)
    }
}
