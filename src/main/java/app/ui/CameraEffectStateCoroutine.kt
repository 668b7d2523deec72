/*
 * Fetches a button and result pair for the given effect ids and writes it into the view model
 * state, skipping requests that are stale. When the fetch returns null, a throttled state update
 * runs only if showOnEmpty is set. Otherwise the state is left alone. A non-null pair is applied
 * only when requestId is at least the model's lastRequestId, and only when the incoming effect
 * differs from the one already shown.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.CameraEffectViewModel

class CameraEffectStateCoroutine(
    private val model: CameraEffectViewModel,
    private val effectIds: List<String>,
    private val activity: Activity,
    private val requestId: Long,
    private val showOnEmpty: Boolean,
    private val resultTime: Long?
) {

    suspend fun run() {
        TraceLogger.begin("CameraEffectViewModel@2d3b.updateCameraEffectState\$1")
        val pair = model.repository.fetchEffectPair(effectIds, activity)
        if (pair == null) {
            if (showOnEmpty) {
                CameraEffectViewModel.updateStateThrottled(model)
            }
            // Closes the trace section on this early return as well, so begin and end stay paired.
            TraceLogger.end("CameraEffectViewModel@2d3b.updateCameraEffectState\$1")
            return
        }
        val button = pair.first
        val result = pair.second
        // A request with an id lower than one already applied is discarded, and an equal id
        // passes. For example, a lastRequestId of 5 accepts request 5 or 6 but rejects 4.
        if (model.lastRequestId <= requestId) {
            model.lastRequestId = requestId
            val currentEffect = (model.state as CameraEffectVMState).effectCameraBtnUiState as? ShowEffect
            val currentEffectId = currentEffect?.id
            val incomingEffectId = button.original_effect_id
            // Skips setState when the same effect is already on screen, so fetching effect 7 again
            // while 7 is shown emits no new result event. If the current state is not a
            // ShowEffect, currentEffectId is null and any non-null incoming id gets through.
            if (incomingEffectId != currentEffectId) {
                // The whole state is replaced, so a null resultTime clears showEffectResultEvent
                // instead of keeping the previous event.
                model.setState { state ->
                    CameraEffectVMState(
                        effectCameraBtnUiState = ShowEffect(button, result),
                        showEffectResultEvent = resultTime?.let { time ->
                            effectResultEvent(result, time)
                        }
                    )
                }
            }
        }
        TraceLogger.end("CameraEffectViewModel@2d3b.updateCameraEffectState\$1")
    }
}
