/*
 * Tracks which skylight cells have been shown on each tab and sends analytics events for cell
 * shows and top-window entries. Show records sit in per-tab maps keyed by cell type plus cell key,
 * and they are cleared whenever the current account id differs from the last one seen. Tab names
 * map to page indexes, which are used to read the request id and refresh time from
 * SkylightPageStore.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object CellTracker {

  /**
   * Maps a tab name to a map from (cell type + cell key) to the rank recorded at first show. A key
   * being present is what suppresses repeat show events.
   */
  val cellShowMap = ConcurrentHashMap<String, ConcurrentHashMap<String, Int>>()
  val cellEnterMap = ConcurrentHashMap<String, ConcurrentHashMap<String, Int>>()
  /**
   * Read once when the object initialises; after that, checkUserChanged compares against it and
   * updates it.
   */
  var lastUserId = ServiceLocator14.current().curUserId
  val storyStateHolder = lazy { FeedCacheManager() }
  val feedStateHolder = lazy { AppServices() }

  // Drops the recorded cells when the logged-in account changes.
  fun checkUserChanged() {
    val userId = (ServiceLocator14.current() as AccountService).curUserId
    if (userId != lastUserId) {
      lastUserId = userId
      cellShowMap.clear()
      cellEnterMap.clear()
    }
  }

  /**
   * Unknown tabs give -1, and that -1 is still passed to the page store lookups in both report
   * methods.
   */
  fun tabIndexOf(tab: String): Int {
    return when (tab) {
      "notification_page" -> 3
      "homepage_follow" -> 2
      "homepage_friends" -> 0
      "homepage_hot" -> 1
      else -> -1
    }
  }

  fun cellTypeOf(cell: StoryCellItem?): String {
    return cell?.cellType ?: ""
  }

  // Cells that do not hold a single user get a "_2" suffix on their uid.
  fun cellKey(cell: StoryCellItem?): String {
    // A null cell gives an empty uid and counts as not single, so its key is "_2". A non-single
    // cell with uid "42" gives "42_2".
    val isSingle = cell?.isSingleUser ?: false
    val uid = cell?.uid ?: ""
    return if (isSingle) uid else {
      StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(uid).append("_2"))
    }
  }

  // Logs a cell show once per tab and cell key.
  fun reportCellShow(
    cell: DiffItem?,
    tab: String,
    rank: Int,
    user: StoryCellItem?
  ) {
    val storyCell = cell as? StoryCellItem
    val key = cellKey(storyCell)
    val type = cellTypeOf(storyCell)
    val uid = user?.user?.uid
    val roomId = user?.user?.roomId
    // Type and key are joined with no separator, so "story" and "42_2" give "story42_2".
    val compositeKey = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(type).append(key))

    // Runs before the duplicate check, so a new account starts with empty maps and its first show
    // is logged.
    checkUserChanged()

    val existingTab = cellShowMap[tab]
    if (existingTab != null && existingTab[compositeKey] != null) return

    val pageIndex = tabIndexOf(tab)
    val tabIdx = tabIndexOf(tab)
    val requestId = SkylightPageStore.getSkylightData(pageIndex)?.requestId
    val refreshTime = SkylightPageStore.allPages().get(tabIdx)?.refreshTime

    val tabMap = cellShowMap.computeIfAbsent(tab) { ConcurrentHashMap() }
    // Only the first show's rank is kept, because later calls return early above.
    tabMap[compositeKey] = rank

    EventLogger6.logEvent("topwindow_cell_show", FeedSkylightTrackFunction(rank, refreshTime, roomId, tab, type, requestId, uid))
  }

  fun reportEnterTopwindow(
    tab: String,
    source: String,
    bubbleIndex: Int,
    existingCount: Int,
    nudgeCount: Int,
    followerCount: Int,
    followingCount: Int,
    eventReceivedFollower: Int,
    onlineBubble: Int,
    totalBubble: Int,
    receivedCount: Boolean
  ) {
    val tabIdx = tabIndexOf(tab)
    // No duplicate or account check happens here, so every call logs an event.
    val requestId = SkylightPageStore.getSkylightData(tabIdx)?.requestId

    EventLogger6.logEvent("enter_topwindow", EnterTopwindowTrack(tab, source, bubbleIndex, existingCount, nudgeCount, followerCount, followingCount, eventReceivedFollower, onlineBubble, totalBubble, receivedCount, requestId))
  }
}
