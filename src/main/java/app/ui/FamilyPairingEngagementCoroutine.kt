/*
 * Runs a FamilyPairingNotifier, built from the enabled flag, on the IO dispatcher while holding
 * FamilyPairingManager's shared mutex, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.protection.familypairing.FamilyPairingManager

class FamilyPairingEngagementCoroutine(private val enabled: Boolean) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("FamilyPairingManager@6b46.notifyChangeShowEngagementCount\$1")
    val mutex = FamilyPairingManager.mutex
    mutex.lock(null)
    try {
      val feedDiversionServiceV2 = CoroutineDispatchers.mainDispatcher
      val ioDispatcher = IoDispatcher.dispatcher
      val diversionParams = FamilyPairingNotifier(enabled, null)
      withContext(ioDispatcher, diversionParams)
    } finally {
      // Unlocking in finally frees the mutex even when the notifier throws, so other coroutines
      // waiting on the same lock are not blocked.
      mutex.unlock(null)
    }
    TraceLogger.end("FamilyPairingManager@6b46.notifyChangeShowEngagementCount\$1")
  }
}
