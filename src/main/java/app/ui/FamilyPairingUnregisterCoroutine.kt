/*
 * Removes a ShowEngagementListener from FamilyPairingManager's listener collection under the same
 * mutex used for registration and engagement notification, releasing the lock in finally even on
 * failure.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.protection.familypairing.FamilyPairingManager

class FamilyPairingUnregisterCoroutine(private val listener: ShowEngagementListener) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("FamilyPairingManager@6b46.unregisterShowEngagementCountListener\$1")
    val mutex = FamilyPairingManager.mutex
    mutex.lock(null)
    try {
      FamilyPairingManager.listeners.remove(this.listener)
    } finally {
      mutex.unlock(null)
    }
    TraceLogger.end("FamilyPairingManager@6b46.unregisterShowEngagementCountListener\$1")
  }
}
