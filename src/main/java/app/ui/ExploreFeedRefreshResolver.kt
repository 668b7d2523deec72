/*
 * Decides how the explore feed refreshes after an interest or user change. It returns
 * InvalidateAppendBoundaries in three cases: the user-switch id check fails, the interest is null,
 * or the topic equals the previous one. Otherwise it takes a non-empty prefetched list from the
 * shared cache when speed mode is on. Failing that, it builds a request override from the cleaned
 * ids.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride

object ExploreFeedRefreshResolver {

  fun resolveRefresh(
    isUserSwitch: Boolean,
    interestId: Long?,
    interestIds: List<String>?,
    previousTopicId: Long?,
    currentUserId: Long?
  ): ConstantsBase {

    if (isUserSwitch && currentUserId != interestId) {
      return InvalidateAppendBoundaries
    }

    if (interestId == null) {
      return InvalidateAppendBoundaries
    }

    val effectiveTopicId = interestId

    // Trims each id and drops blanks, and a null list becomes empty; for example [" 7 ", ""] gives
    // ["7"].
    val ids =
      interestIds
        ?.map { it.trim() }
        ?.filter { it.isNotEmpty() }
        ?.ifEmpty { emptyList() }
        .orEmpty()

    if (previousTopicId != null && effectiveTopicId == previousTopicId) {
      return InvalidateAppendBoundaries
    }

    // Take the prefetched list for this interest out of the cache; only a non-empty one is used.
    val prefetch =
      if (isSpeedModeUiExperiment()) {
        val cache = ExploreCacheHolder.interestPrefetchCache
        // Removal happens under the cache's lock, and the entry is dropped from the cache even
        // when its items are empty.
        synchronized(cache) {
          cache.remove(effectiveTopicId)?.takeIf { !it.items.isNullOrEmpty() }
        }
      } else {
        null
      }

    if (prefetch != null && !prefetch.items.isNullOrEmpty()) {
      return ApplyInterestPrefetchCache(prefetch, effectiveTopicId)
    }

    val override =
      ExploreFeedRequestOverride(
        19,
        ids,
        effectiveTopicId
      )
    return RefreshWithOverride(override)
  }
}
