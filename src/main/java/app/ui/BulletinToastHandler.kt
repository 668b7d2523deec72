/*
 * Turns a hybrid bulletin event into a toast. Only "bulletin_toast_event" is acted on, and its
 * params supply the message, icon type, duration and delay. A ToastBuilder6 is built on the page's
 * host context and is either shown at once or posted to the main looper after the delay.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem
import com.ss.android.ugc.tiktok.lite.R

class BulletinToastHandler(private val assem: BulletinBoardPageHybridAssem) : BulletinEventListener {

    override fun handleEvent(event: HybridEvent) {
        when (event.eventName) {
            "bulletin_toast_event" -> {
                // Events with no params end here without a toast.
                val data = event.params ?: return
                val message = data.getString("message")
                val iconType = data.getString("icon")
                val duration = data.getInt("duration")
                val delayTime = data.getInt("delay")

                // A null or blank message also ends handling, so no toast is built.
                if (message.isNullOrBlank()) return

                // Each known icon type uses the same color attribute with its own icon. Any other
                // value, including null, yields two nulls, so neither setter below runs.
                val (colorAttr, iconRes) = when (iconType) {
                    "success" -> R.attr.ys to R.raw.icon_tick_circle_fill
                    "info" -> R.attr.ys to R.raw.icon_info_circle_fill
                    "warn" -> R.attr.ys to R.raw.icon_exclamation_mark_triangle_fill
                    "error" -> R.attr.ys to R.raw.icon_exclamation_mark_circle_fill
                    else -> null to null
                }

                val toastBuilder = ToastBuilder6(assem.getHostContext())
                toastBuilder.setMessage(message)
                toastBuilder.setDuration(duration)
                if (colorAttr != null) {
                    toastBuilder.setIconColor(colorAttr)
                }
                if (iconRes != null) {
                    toastBuilder.setIcon(iconRes)
                }
                // For example, delay 300 is posted with 300L. A delay of 0 or less shows the toast
                // at once on the calling thread.
                if (delayTime > 0) {
                    // Show the toast on the main thread once the requested delay has passed
                    ViewUtils5.postDelayed(
                        delayTime.toLong(),
                        BPEAHandler(Looper.getMainLooper()),
                        Runnable { toastBuilder.show() }
                    )
                } else {
                    toastBuilder.show()
                }
            }
        }
    }
}
