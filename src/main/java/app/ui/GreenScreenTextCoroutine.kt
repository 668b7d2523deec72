/*
 * Shows two toolbar tips from one suspending call on the given component. After a short delay it
 * shows a green-screen tip and then a portrait tip, each with its own string resource and the same
 * display time. The whole sequence sits inside a trace begin/end pair.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.greenscreen.RecordGreenScreenUIComponent
import com.ss.android.ugc.tiktok.lite.R

class GreenScreenTextCoroutine(private val component: RecordGreenScreenUIComponent) {

    suspend fun showGreenScreenAndPortraitText() {
        TraceLogger.begin("RecordGreenScreenUIComponent@2733.showGreenScreenAndPortraitText\$1")
        // Suspends before either tip, so both appear only after the delay has passed.
        DelayHelper2.delay(96L)
        val greenScreenUIComponent = component
        RecordGreenScreenUIComponent.showToolbarMessage(
            greenScreenUIComponent,
            TipType3.GREEN_SCREEN,
            false,
            ComponentContextHelper.getContext(greenScreenUIComponent).getString(R.string.ehm),
            false,
            5000L
        )
        val greenScreenUIComponent2 = component
        RecordGreenScreenUIComponent.showToolbarMessage(
            greenScreenUIComponent2,
            TipType3.PORTRAIT,
            false,
            ComponentContextHelper.getContext(greenScreenUIComponent2).getString(R.string.ehq),
            false,
            5000L
        )
        TraceLogger.end("RecordGreenScreenUIComponent@2733.showGreenScreenAndPortraitText\$1")
    }
}
