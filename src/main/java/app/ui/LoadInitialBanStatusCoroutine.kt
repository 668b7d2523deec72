/*
 * Fills the status cache for the current user when the view model is created, without posting
 * anything.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel
import java.io.IOException

/**
 * 加载初始禁用状态协程
 */
internal class LoadInitialBanStatusCoroutine(
  val viewModel: EffectCreationBanStatusViewModel
) {
  suspend fun load() {
    Trace.beginSection("EffectCreationBanStatusViewModel@419b.<init>\$1")
    val cache = EffectCreationBanStatusViewModel.statusCache
    val userId = ServiceLocator.get().getAccountService().getCurrentUserID()
    val status = if (MobileEffectSafetyThreshold.isMobileEffectSafetyThresholdEnabled()) {
      try {
        viewModel.banStatusService.getCreationBanStatus(1)
      } catch (_: IOException) {
        null
      }
    } else {
      EffectCreationBanStatusViewModel.failedStatus
    }
    // The result is stored under the user ID read before the query, including null after an
    // IOException and failedStatus when the threshold is off.
    cache.put(userId, status)
    Trace.endSection("EffectCreationBanStatusViewModel@419b.<init>\$1")
  }
}
