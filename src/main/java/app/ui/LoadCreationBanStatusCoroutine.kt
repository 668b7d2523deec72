/*
 * Loads the current user's creation ban status into the view model's LiveData. A cached status
 * with code 0 is posted at once. If the cache already has an entry, the method stops there.
 * Otherwise it queries the service and caches any result other than the failedStatus sentinel. It
 * then posts the cached entry again if its code is 0. The user ID is read again at each step.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel
import java.io.IOException

/**
 * 加载创作禁用状态
 */
internal class LoadCreationBanStatusCoroutine(
  val viewModel: EffectCreationBanStatusViewModel
) {
  suspend fun load() {
    Trace.beginSection("EffectCreationBanStatusViewModel@419b.loadCreationBanStatus\$1")
    val cache = EffectCreationBanStatusViewModel.statusCache
    val userId = ServiceLocator.get().getAccountService().getCurrentUserID()
    val cached = cache.get(userId)

    // 先发布缓存的状态（如果存在）
    if (cached != null && cached.statusCode == 0) {
       // A cached status with code 0 is posted first, so observers get a value before any network call.
       viewModel.statusLiveData.postValue(cached.userPunishmentStatus)
    }

    // 如果有缓存，直接返回
    val currentUserId = ServiceLocator.get().getAccountService().getCurrentUserID()
    // The service is queried only on a cache miss, and this path closes the trace section too.
    if (cache.get(currentUserId) != null) {
       Trace.endSection("EffectCreationBanStatusViewModel@419b.loadCreationBanStatus\$1")
      return
    }

    // 查询最新状态
    val currentUserIdForQuery = ServiceLocator.get().getAccountService().getCurrentUserID()
    // A disabled threshold or an IOException yields failedStatus, which is not cached.
    val status = if (MobileEffectSafetyThreshold.isMobileEffectSafetyThresholdEnabled()) {
      try {
        viewModel.banStatusService.getCreationBanStatus(1)
      } catch (_: IOException) {
        EffectCreationBanStatusViewModel.failedStatus
      }
    } else {
      EffectCreationBanStatusViewModel.failedStatus
    }
    // This is an identity comparison, so only the shared failedStatus object is kept out of the
    // cache.
    if (status !== EffectCreationBanStatusViewModel.failedStatus) {
      cache.put(currentUserIdForQuery, status)
    }

    // 发布最新状态
    val currentUserIdForPost = ServiceLocator.get().getAccountService().getCurrentUserID()
    // Entries with a non-zero statusCode are never posted.
    cache.get(currentUserIdForPost)?.takeIf {
      it.statusCode == 0
    }?.let { latestStatus ->
      viewModel.statusLiveData.postValue(latestStatus.userPunishmentStatus)
    }
     // Closes the trace section opened at the start of load.
     Trace.endSection("EffectCreationBanStatusViewModel@419b.loadCreationBanStatus\$1")
  }
}
