/*
 * Waits half a second, then lets the green-screen component show its tip if needed, inside a trace
 * section.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenComponent
import kotlinx.coroutines.delay

suspend fun greenScreenDelaySuspend(component: GreenScreenComponent) {
        TraceSection.begin("RecordGreenScreenUIComponent@2733.initObserver\$1\$1")
        delay(500)
        component.showGreenScreenTipIfNeeded()
        TraceSection.end("RecordGreenScreenUIComponent@2733.initObserver\$1\$1")
}
