/*
 * Attaches one tap listener, built from this binder, to both the left and right containers of a
 * barrage item view. The message field starts null and is the binder's only mutable state.
 */
package app.ui

import callbacks.BarrageTapListener

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.android.livesdk.model.message.BarrageMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class BarrageClickBinder(
    val view: View,
    val dataChannel: DataChannel,
    val notifyDisplayInfo: NotifyDisplayInfo,
    val notifyItemFactory: (BarrageMessage) -> NotifyItem
) {
    private val leftContainer: LinearLayout? by lazy { view.findViewById<LinearLayout>(R.id.pci) }
    private val rightContainer: FrameLayout? by lazy { view.findViewById<FrameLayout>(R.id.dwv) }
    var message: BarrageMessage? = null

    /**
     * The lazy container lookups first run here, so a container missing from the layout simply
     * gets no listener.
     */
    init {
        val listener = BarrageTapListener(this, 91)
        leftContainer?.let { ViewUtils.setClickListener(it, listener) }
        rightContainer?.let { ViewUtils.setFrameClickListener(it, listener) }
    }
}
