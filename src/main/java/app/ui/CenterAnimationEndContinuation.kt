package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Work started when the center animator of the live event count-down sticker edit view ends.
final class CenterAnimationEndContinuation(
    val controller: LiveEventController
) {

    suspend fun run() {
        TraceSection.begin("LiveEventCountDownStickerEditView@519b.onStartCenterAnimatorEnd\$3")
        controller.fetchEventList()
        // The main-thread continuation starts only after fetchEventList returns. Both steps sit
        // inside one trace section.
        withContext(Dispatchers.Main) {
            CenterAnimatorEndContinuation(controller).run()
        }
        TraceSection.end("LiveEventCountDownStickerEditView@519b.onStartCenterAnimatorEnd\$3")
    }
}
