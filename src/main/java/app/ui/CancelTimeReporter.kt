/*
 * Sends an analytics event recording how long a cancel took, tagged with the checker and check
 * names and whether it timed out. The event is tracked through runChecked, so its thread depends
 * on the debug flag.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CancelTimeReporter {

  fun reportCancelTime(
    tBeforeCancel: Long,
    checkerName: String,
    checkName: String,
    isTimeOut: Boolean
  ) {
    val params = EventParamsBuilder()
    params.putString("checker_name", checkerName)
    // Elapsed milliseconds since tBeforeCancel, e.g. started at 1000 and now 1250 gives 250.
    params.putLong(System.currentTimeMillis() - tBeforeCancel, "cancel_time_from_start")
    params.putString("check_name", checkName)
    params.putBoolean(isTimeOut, "is_time_out")
    runChecked { MobUtils.trackEvent(params) }
  }

  // Runs the block on the IO dispatcher when coroutine scope debugging is enabled, otherwise directly.
  fun runChecked(
    block: () -> Unit
  ) {
    if (LazyDebugFlag.isEnabled) {
      AppCoroutineScope.launch(Dispatchers.IO) { block() }
      // Returning here keeps the block from also running inline, so it runs exactly once.
      return
    }
    block()
  }
}
