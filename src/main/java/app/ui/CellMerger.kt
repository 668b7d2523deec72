/*
 * Copies live-event items from a source feed page to the end of a target page. It skips any user
 * the target already shows, either as a story cell or as the story owner of an AwemeFeedItem.
 */
package app.ui

object CellMerger {

  // Appends the source's live-event items whose user is neither a cell nor a story owner in target.
  fun mergeUnmatchedEntries(source: FeedPage, target: FeedPage) {
    when (source.state) {
      PageStatus2.FAIL -> return
      PageStatus2.SUCCESS, PageStatus2.COMPLETE -> {
        // Every event is checked against the target as it was before appending. Two source events
        // with the same uid therefore both pass, and neither is dropped as a duplicate of the
        // other.
        val entries = source.items
          .filterIsInstance<EcLiveEventSkylightItem>()
          .filter { event ->
            val pageUserId = event.interestUser.user.uid
            val feedHasCell = target.items
              .filterIsInstance<StoryCellItem>()
              .any { it.uid == pageUserId }
            val feedHasStory = target.items
              .filterIsInstance<AwemeFeedItem>()
              .any { event.interestUser.user.uid == AwemeTypeChecker2.getStoryOwnerUid(it.aweme) }
            !(feedHasCell || feedHasStory)
          }

        if (entries.isNotEmpty()) {
          target.items.addAll(entries)
        }
      }
    }
  }
}
