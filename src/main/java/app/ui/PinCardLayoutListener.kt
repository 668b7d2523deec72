/*
 * Watches a pin card panel's layout and publishes its size and margins whenever they change.
 * onLayoutChange skips views that are not visible and asks computeBounds for new bounds against
 * lastBounds. When the bounds change, it stores them and sends them both as a
 * pin_card_container_change event and as a position update on the data channel.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdkapi.depend.event.GiftPinCardPositionUpdateChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class PinCardLayoutListener(var dataChannel: DataChannel?) : View.OnLayoutChangeListener {

    companion object {
        // Returns null when the bounds equal the previous ones.
        @JvmStatic
        fun computeBounds(panelLayout: View?, previous: PinCardBounds?): PinCardBounds? {
            panelLayout?.let {
                val anchor = IntArray(2)
                it.getLocationInWindow(anchor)
                // The right inset is zero when the improved portrait layout setting is on.
                val safeInsetRight = if (LiveLayoutSettings.LIVE_IMPROVE_PORTRAIT_LAYOUT.getValue()) 0 else UIUtils.getDimensionPixelSize(R.dimen.ar0)
                val width: Double = UIUtils.px2dp(it.width)
                val height: Double = UIUtils.px2dp(it.height)
                val xMargin: Double = UIUtils.px2dp(safeInsetRight + UIUtils.getDimensionPixelSize(R.dimen.ar7))
                val screenHeight = UIUtils.getScreenHeight()
                // yMargin is the gap from the panel's bottom to the screen bottom: with a screen
                // height of 2000 px, the panel top at 1500 and a height of 300, the bottom is 1800
                // and yMargin is px2dp(200).
                val bottom = anchor[1] + it.height
                val yMargin: Double = UIUtils.px2dp(screenHeight - bottom)
                // Exact Double comparison: a change in any one of the four values yields new
                // bounds.
                if (previous == null || previous.xMargin != xMargin || previous.yMargin != yMargin || previous.width != width || previous.height != height) {
                    return PinCardBounds(
                        width,
                        height,
                        xMargin,
                        yMargin
                    )
                } else {
                    return null
                }
            }
            return null
        }
    }

    var lastBounds: PinCardBounds? = null

    override fun onLayoutChange(
        p0: View?,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int
    ) {
        // A null or hidden view is skipped without touching lastBounds.
        if (p0?.visibility != View.VISIBLE) {
            return
        }

        computeBounds(p0, lastBounds)?.let {
            lastBounds = it
            sendUpdateJSEvent(it)
        }
    }

    fun sendUpdateJSEvent(bounds: PinCardBounds) {
        val params = JSONObject()
        params.put("room_id", ViewUtils.roomID(dataChannel).toString())
        params.put("container_width", bounds.width)
        params.put("container_height", bounds.height)
        params.put("x_margin", bounds.xMargin)
        params.put("y_margin", bounds.yMargin)
        EventTracker3.dispatchEvent(
            "pin_card_container_change",
            params,
            System.currentTimeMillis(),
            false
        )
        // Only the margins are posted to the channel; width and height go only in the event.
        dataChannel?.post(GiftPinCardPositionUpdateChannel::class.java, GiftPinCardPositionEvent(bounds.xMargin, bounds.yMargin))
        ALogger.i("LandscapeLivePinHelper", "sendUpdateJSEvent width $bounds")
    }
}
