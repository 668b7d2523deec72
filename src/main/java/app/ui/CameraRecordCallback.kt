/*
 * Turns record-layout callbacks into events on the subjects of the RecordComponent3 that creates
 * it. Record start goes to triggerSubject, and record end goes to resumeSubject only while
 * recording. A click photo sends a countdown and then a pause; the other callbacks are empty.
 */
package app.ui

import kotlin.Pair
import kotlin.Unit

class CameraRecordCallback(
    val recordComponent: RecordComponent3
) : RecordLayoutCallbacks {

    override fun onRecordStart() {
        recordComponent.triggerSubject.onNext(Unit)
    }

    override fun onPreviewEnd() {}

    override fun onRecordEnd(fromLongPress: Boolean) {
        // Requires isRecording to be exactly true; false or null drops the end event.
        if (recordComponent.lazyPanel.value.isRecording().value == true) {
            recordComponent.resumeSubject.onNext(Unit)
        }
    }

    override fun onPause() {}

    override fun onCancel() {}

    override fun isReady() = false

    override fun onTakePhoto(isLongPress: Boolean) {
        // Long presses are ignored, so neither the countdown nor the pause is sent.
        if (isLongPress) return
        recordComponent.countdownSubject.onNext(
            Pair(true, CountdownConfig5(CountdownMode.CLICK))
        )
        recordComponent.pauseSubject.onNext(Unit)
    }

    override fun onFocusPoint(x: Float, y: Float) {}

    override fun onPreviewStart() {}

    override fun setListener(mode: CountdownMode) {
        recordComponent.countdownSubject.onNext(
            Pair(false, CountdownConfig5(mode))
        )
    }
}
