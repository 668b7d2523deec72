/*
 * Finds skylight items by user uid within item lists, and copies live-event items from one feed
 * page to the end of another when the target has no story cell for that user.
 */
package app.ui

object CellFilter {

  const val DEFAULT_INDEX = 0

  /**
   * Returns null when no UserSkylightItem in cells has this uid. The uid check first means first()
   * never runs without a match, so it cannot throw NoSuchElementException.
   */
  fun findByUid(uid: String, cells: List<*>): UserSkylightItem? {
    val uids = cells.filterIsInstance<UserSkylightItem>()
      .map { cell -> cell.user.user.uid }
    if (!uids.contains(uid)) return null
    return cells.filterIsInstance<UserSkylightItem>()
      .first { cell -> cell.user.user.uid == uid }
  }

  fun containsUid(uid: String, cells: List<*>): Boolean {
    return cells.filterIsInstance<EcLiveEventSkylightItem>()
      .map { it.interestUser.user.uid }
      .contains(uid)
  }

  // Appends the source's live-event items whose user has no cell in target.
  fun filterUnmatched(source: FeedPage, target: FeedPage) {
    // FAIL pages add nothing. For SUCCESS and COMPLETE pages, matches are appended in source
    // order.
    when (source.state) {
      PageStatus2.FAIL -> return
      PageStatus2.SUCCESS, PageStatus2.COMPLETE -> {
        val entries = source.items
          .filterIsInstance<EcLiveEventSkylightItem>()
          .filter { event ->
            val pageUserId = event.interestUser.user.uid
            val feedHasCell = target.items
              .filterIsInstance<StoryCellItem>()
              .any { it.uid == pageUserId }
            !feedHasCell
          }

        if (entries.isNotEmpty()) {
          target.items.addAll(entries)
        }
      }
    }
  }
}
