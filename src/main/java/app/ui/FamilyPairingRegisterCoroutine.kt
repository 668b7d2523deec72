/*
 * Adds a ShowEngagementListener to FamilyPairingManager's listener collection while holding the
 * manager's mutex, so the change does not race with other coroutines that lock the same mutex.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.protection.familypairing.FamilyPairingManager

class FamilyPairingRegisterCoroutine(private val listener: ShowEngagementListener) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("FamilyPairingManager@6b46.registerShowEngagementCountListener\$1")
    val mutex = FamilyPairingManager.mutex
    mutex.lock(null)
    try {
      FamilyPairingManager.listeners.add(this.listener)
    } finally {
      mutex.unlock(null)
    }
    TraceLogger.end("FamilyPairingManager@6b46.registerShowEngagementCountListener\$1")
  }
}
