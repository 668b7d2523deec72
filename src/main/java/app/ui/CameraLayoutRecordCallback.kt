/*
 * Forwards record-layout UI callbacks to the subjects held by recordState, turning record start
 * and end, cancel, focus taps and countdown requests into events for their subscribers. Several
 * callbacks do nothing, and isReady always reports false.
 */
package app.ui

import kotlin.Pair
import kotlin.Unit

class CameraLayoutRecordCallback(
    val recordState: CameraLayoutRecordCallbacks
) : RecordLayoutCallbacks {

    override fun onRecordStart() {
        recordState.recordStartSubject.onNext(Unit)
    }

    override fun onFocusPoint(x: Float, y: Float) {
        // The tap position is sent as one x-to-y pair, so subscribers receive both coordinates
        // together.
        recordState.focusSubject.onNext(x to y)
    }

    override fun onPreviewEnd() {}

    override fun onRecordEnd(fromLongPress: Boolean) {
        recordState.recordEndSubject.onNext(Unit)
    }

    override fun onPause() {}

    override fun onCancel() {
        // Cancel is forwarded only when isRecording holds exactly true; a false or null value
        // drops it.
        if (recordState.recordPanelApi.value.isRecording().value == true) {
            recordState.cancelRecordSubject.onNext(Unit)
        }
    }

    override fun isReady() = false

    override fun onTakePhoto(isLongPress: Boolean) {
        // A long press stops here after logging, with no countdown and no record action.
        if (isLongPress) {
            CameraLayoutRegistrar.logDebug("CameraLayoutRecordLayoutPresenter", "onTakePhoto isLongPress")
            return
        }
        // True marks a countdown started by a click, while setListener below sends false with the
        // chosen mode.
        recordState.countdownSubject.onNext(
            Pair(true, CountdownConfig5(CountdownMode.CLICK))
        )
        recordState.runRecordAction(false)
    }

    override fun onPreviewStart() {}

    override fun setListener(mode: CountdownMode) {
        recordState.countdownSubject.onNext(
            Pair(false, CountdownConfig5(mode))
        )
    }
}
