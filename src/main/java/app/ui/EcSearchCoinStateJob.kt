/*
 * Moves the coin task state shared on EcSearchCoinManager to a new value and rejects any
 * transition the current state does not allow. An accepted value is recorded, every registered
 * callback is notified, and the manager is reset once the task has stopped or completed. RUNNING
 * is accepted from INIT, PAUSE or RUNNING. PAUSE is accepted only from RUNNING, STOP and COMPLETE
 * only from RUNNING or PAUSE, and INIT from any differing state. A rejected transition returns
 * before the state, the callbacks or the reset are touched.
 */
package app.ui

import org.json.JSONObject

/**
 * Applies a coin task state change, reports it and notifies the state callbacks
 */
class EcSearchCoinStateJob(
  private val newState: Int,
  private val extraInfo: JSONObject?,
) : suspend (Any?) -> Unit {

  override suspend fun invoke(scope: Any?) {
    Logger.log("setState start: newState: $newState oldState: ${EcSearchCoinManager.state} extraInfo: $extraInfo")
    // Ignore a repeated state unless it is RUNNING
    if (newState == EcSearchCoinManager.state && newState != CoinTaskState.RUNNING.value) return
    // INIT skips every guard, so it is written from any differing state without touching the
    // timers or the tracking.
    if (newState != CoinTaskState.INIT.value) {
      if (newState == CoinTaskState.RUNNING.value) {
        if (EcSearchCoinManager.state != CoinTaskState.INIT.value &&
          EcSearchCoinManager.state != CoinTaskState.PAUSE.value &&
          EcSearchCoinManager.state != CoinTaskState.RUNNING.value) return
        if (EcSearchCoinManager.state == CoinTaskState.PAUSE.value) {
          EcSearchCoinManager.progressTimer?.pause()
          EcSearchCoinManager.countDownTimer?.pause()
        } else if (EcSearchCoinManager.state == CoinTaskState.INIT.value) {
          EcSearchCoinManager.progressTimer?.start()
          EcSearchCoinManager.countDownTimer?.start()
        }
      } else if (newState == CoinTaskState.PAUSE.value) {
        if (EcSearchCoinManager.state != CoinTaskState.RUNNING.value) return
        EcSearchCoinManager.countDownTimer?.resume()
        EcSearchCoinManager.progressTimer?.resume()
        val pauseType = extraInfo?.optString("pause_type")
        // Pausing by back press or close is not tracked
        if (pauseType != CoinPauseType.BACK_PRESS.value && pauseType != CoinPauseType.CLOSE.value) {
          EventTracker.trackState(extraInfo)
        }
      } else if (newState == CoinTaskState.STOP.value) {
        if (EcSearchCoinManager.state != CoinTaskState.RUNNING.value &&
          EcSearchCoinManager.state != CoinTaskState.PAUSE.value) return
        EventTracker.trackState(extraInfo)
      } else {
        // Any value other than the known states is dropped here, leaving the state unchanged.
        if (newState != CoinTaskState.COMPLETE.value) return
        if (EcSearchCoinManager.state != CoinTaskState.RUNNING.value &&
          EcSearchCoinManager.state != CoinTaskState.PAUSE.value) return
        // Task completed: report success if applicable
        if (extraInfo != null && extraInfo.optBoolean("is_success")) {
          // A successful completion logs an extra state event tagged as a finished task, ahead of
          // the completion event.
          val finishInfo = JSONObject()
          finishInfo.put("pause_type", CoinPauseType.FINISH_TASK.value)
          EventTracker.trackState(finishInfo)
        }
        // This changes the caller's extraInfo, so the callbacks notified below also see type set
        // to end.
        extraInfo?.put("type", "end")
        EventTracker.trackComplete(extraInfo)
      }
    }
    EcSearchCoinManager.state = newState
    EcSearchCoinManager.callbacks?.forEach { callback ->
      callback.onStateChanged(EcSearchCoinManager.state, extraInfo)
    }

    // Reset manager if stopped or completed
    if (EcSearchCoinManager.state == CoinTaskState.STOP.value ||
      EcSearchCoinManager.state == CoinTaskState.COMPLETE.value) {
      // For example, COMPLETE calls reset(true, false) and STOP calls reset(false, true).
      val wasSuccess = EcSearchCoinManager.state == CoinTaskState.COMPLETE.value
      val wasStop = EcSearchCoinManager.state == CoinTaskState.STOP.value
      EcSearchCoinManager.instance.reset(wasSuccess, wasStop)
    }
    Logger.log("setState end: newState: $newState oldState: ${EcSearchCoinManager.state}")
  }
}
