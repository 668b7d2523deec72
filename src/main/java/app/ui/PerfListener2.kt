/*
 * Reports a scroll event's end when a view first paints, sending the supplied label to PerfTracker
 * and then flushing DeviceInfo5.
 */
package app.ui

import android.view.View
import kotlin.jvm.functions.Function0

class PerfListener2(
    val targetView: View,
    val eventType: ScrollEventType,
    val labelProvider: Function0<String?>
) : FirstPaintListener {

    override fun onFirstPaint(timestamp: Long) {
        PerfTracker.trackEvent(
            labelProvider.invoke(),
            eventType.end,
            null,
            null,
            null,
            null
        )
        app.ui.DeviceInfo5.flush()
    }
}
