/*
 * Keeps one snapshot of guest lists built from a source of type S. update stores the source, keeps
 * a copy of linkedGuests only when giftMode is non-empty and lacks 4, and then clears every list
 * and restores that copy. It then lets the subclass fill the category lists through
 * onSourceUpdated and joins those categories into invitedGuests and followedGuestList. The getters
 * return the live mutable lists, not copies. Only the Synchronized wrappers lock on the instance;
 * plain update and clear do not.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import java.util.concurrent.ConcurrentHashMap

abstract class GuestList<T, S> : LinkPlayerList<T, S> {
  @JvmField
  var source: S? = null

  val invitedGuests: MutableList<T> by lazy { ArrayList<T>() }
  val followedGuestList: MutableList<T> by lazy { ArrayList<T>() }
  val reservedUsers: MutableList<ListByTypeResponse.ReservedUser> by lazy { ArrayList<ListByTypeResponse.ReservedUser>() }
  val onlineGuests: MutableList<T> by lazy { ArrayList<T>() }
  val guestScores: MutableMap<Long, Long> by lazy { ConcurrentHashMap<Long, Long>() }
  val audienceGuests: MutableList<T> by lazy { ArrayList<T>() }
  val giftScoreUsers: MutableList<ListByTypeResponse.GiftScoreAppliedUser> by lazy {
    ArrayList<ListByTypeResponse.GiftScoreAppliedUser>()
  }
  val activeGuests: MutableList<T> by lazy { ArrayList<T>() }
  val hostedGuests: MutableList<T> by lazy { ArrayList<T>() }
  val linkedGuests: MutableList<T> by lazy { ArrayList<T>() }
  val pendingInvites: MutableList<T> by lazy { ArrayList<T>() }
  val chatGroups: MutableList<ListByTypeResponse.ChatGroupInfo> by lazy { ArrayList<ListByTypeResponse.ChatGroupInfo>() }
  val speakingGuests: MutableList<T> by lazy { ArrayList<T>() }

  val pinnedGuests: MutableList<T> by lazy { ArrayList<T>() }

  /**
   * Decides whether update keeps the current linked guests: [1, 2] keeps them, while [] or [4, 1]
   * drops them.
   */
  val giftMode = mutableListOf<Int>()

  abstract fun onSourceUpdated(source: S)

  fun update(source: S) {
    this.source = source

    // 获取当前连麦用户
    val copyLinkedGuests = if (giftMode.isNotEmpty() && !giftMode.contains(4)) {
      ALogger.log("invite_out_view_friend", "save NOT_VIEWER_FRIENDS")
      // The copy must be taken before clear(), because clear empties this same linkedGuests
      // object.
      val copyLink = ArrayList<T>()
      copyLink.addAll(linkedGuests)
      copyLink
    } else {
      // In this case linked guests start empty and only onSourceUpdated can refill them.
      emptyList<T>()
    }
    // 清除当前数据
    clear()
    // 添加连麦用户
    linkedGuests.addAll(copyLinkedGuests)

    // 确保子类的数据已经全部填充
    onSourceUpdated(source)

    // 把其他列集中到一专行
    invitedGuests.addAll(onlineGuests)
    // This runs after onSourceUpdated so it sees the subclass's data. The order is online,
    // audience, active, hosted, linked, pending, and duplicates are kept, so a guest in both
    // online and linked appears twice.
    invitedGuests.addAll(audienceGuests)
    invitedGuests.addAll(activeGuests)
    invitedGuests.addAll(hostedGuests)
    invitedGuests.addAll(linkedGuests)
    invitedGuests.addAll(pendingInvites)

    // Takes only the online, audience and hosted categories.
    followedGuestList.addAll(onlineGuests)
    followedGuestList.addAll(audienceGuests)
    followedGuestList.addAll(hostedGuests)
  }

  /**
   * Leaves guestScores, giftMode and source unchanged.
   */
  fun clear() {
    invitedGuests.clear()
    followedGuestList.clear()
    onlineGuests.clear()
    audienceGuests.clear()
    activeGuests.clear()
    hostedGuests.clear()
    reservedUsers.clear()
    linkedGuests.clear()
    giftScoreUsers.clear()
    chatGroups.clear()
    pendingInvites.clear()
    speakingGuests.clear()
    pinnedGuests.clear()
  }

  /**
   * Locks on this instance, so it only excludes other Synchronized callers such as
   * updateSynchronized.
   */
  @Synchronized
  fun clearSynchronized() {
    clear()
  }

  override fun getSource(): S? = source

  override fun getInvitedGuestList(): List<T> = invitedGuests

  override fun getActiveGuestList(): List<T> = activeGuests

  override fun getFollowedGuests(): List<T> = followedGuestList

  override fun getLinkedGuestList(): List<T> = linkedGuests

  /**
   * Returns a new empty list on each call.
   */
  override fun getWaitingGuests(): List<T> = ArrayList()

  override fun getSuggestedGuests(): List<T> = ArrayList()

  override fun getRecentGuests(): List<T> = ArrayList()

  override fun getOnlineGuestList(): List<T> = onlineGuests

  override fun getAudienceGuestList(): List<T> = audienceGuests

  override fun getReservedUserList(): List<ListByTypeResponse.ReservedUser> = reservedUsers

  /**
   * Paging and session details are not kept here, so these all report null.
   */
  override fun isHasMore(): Boolean? = null

  override fun getNextCursor(): String? = null

  override fun getPreviousCursor(): String? = null

  override fun getSessionId(): String? = null

  override fun getLastUpdateTime(): Long? = null

  @Synchronized
  fun updateSynchronized(source: S) {
    update(source)
  }
}
