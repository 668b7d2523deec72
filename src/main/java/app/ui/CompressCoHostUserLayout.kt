/*
 * Shows the multi-host co-host users in an avatar stack of at most four slots, with two overlay
 * masks on slots 2 and 3 that mark waiting users. It reads linked users, candidate users and
 * virtual waiting users from the multi-host service on every call and keeps no list of its own.
 * getAllUserList merges these into one display order, and the two countdown-tick methods use that
 * order to find the slot for a waiting user's rotating avatar. While the view is attached it
 * listens for user-list changes and redraws through updateUserLeagueInfo. resetAvatarStack only
 * resets the count and hides the masks.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostInviteTimeOutSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.math.min

class CompressCoHostUserLayout : ConstraintLayout {
  /**
   * These lookups must not run before the constructor inflates the layout; NONE skips locking, so
   * they should be read only from the UI thread.
   */
  private val avatarStack by lazy<AvatarStackView>(LazyThreadSafetyMode.NONE) { this.findViewById<AvatarStackView>(2131172515) }
  private val waitingUserMask1 by lazy<ViewGroup>(LazyThreadSafetyMode.NONE) { this.findViewById<ViewGroup>(2131169742) }
  private val waitingUserMask2 by lazy<ViewGroup>(LazyThreadSafetyMode.NONE) { this.findViewById<ViewGroup>(2131169743) }
  /**
   * The listener is kept in a field so that unsubscribe receives the exact function instance that
   * subscribe registered.
   */
  private val userListListener: (UserListChangedMessage) -> Unit = { updateUserLeagueInfo() }

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
  context,
  attrs,
  defStyle
  ) {
    // Attaches the inflated layout to this view, so the lazy findViewById calls above can resolve
    // their children.
    LayoutInflater.from(context).inflate(2131559359, this, true)
  }

  /**
   * Returns a mixed list of MatchUser and VirtualWaitingUser. The current host comes first, then
   * the visible co-hosts that are linked or waiting, in service order. Each virtual waiting user
   * is then inserted by the timestamp rule below.
   */
  private fun getAllUserList(): List<Any?> {
    val coHostUserList = LiveInteractServices.getMultiHostService().linkedUsers
    val coHost = coHostUserList.filter { (!it.isHidden && (it.linkState == LinkState.LINKED || it.isWaitingForLink)) }
    Logger.log("MultiCoHostMangePanelCompressUserLayout", "getAllUserList cohost user list = ${LiveInteractServices.getMultiHostService().linkedUsers}")
    Logger.log("MultiCoHostMangePanelCompressUserLayout", "getAllUserList virtual waiting user list size = ${LiveInteractServices.getMultiHostService().virtualWaitingUsers.size}")
    for (virtualWaitingUser in LiveInteractServices.getMultiHostService().virtualWaitingUsers) {
      Logger.log("MultiCoHostMangePanelCompressUserLayout", "getAllUserList virtual waiting user send userid = ${virtualWaitingUser.sendUserId} timestamp = ${virtualWaitingUser.sendTimestamp}")
    }
    val res = mutableListOf<Any?>()
    val currentHost =
    LiveInteractServices.getMultiHostService().getUserById(CohostUtils.getCurrentUserId())
    if (currentHost != null) {
      res.add(currentHost)
    }
    res.addAll(coHost)
    Logger.log("MultiCoHostMangePanelCompressUserLayout", "getAllUserList user list before insert virtual user = $res")
    // Each virtual waiting user goes before the first entry that should come after it
    for (virtualWaitingUser in LiveInteractServices.getMultiHostService().virtualWaitingUsers) {
      val insertIndex = res.indexOfFirst {
        when (it) {
          is MatchUser -> {
            val user = it
            // Example: an invite time of 100, a current second of 1000 and a setting of 30 give
            // 1070. A virtual user with sendTimestamp 1050 then goes before this visible, enabled
            // user; one with 1080 does not.
            val timeout = LiveInteractServices.getMultiHostService().getUserInviteTime(it.userId) + TimeUtils.currentTimeSecond() - MtCoHostInviteTimeOutSetting.getValue()
            if (!user.isHidden && !user.isDisabled && timeout > virtualWaitingUser.sendTimestamp) {
              Logger.log("MultiCoHostMangePanelCompressUserLayout", "getAllUserList insert virtual waiting user, " +
                                                                    "timestamp = $timeout " +
                                                                    "virtualUser sendTimestamp = ${virtualWaitingUser.sendTimestamp} " +
                                                                    "current time second = ${TimeUtils.currentTimeSecond()} " +
                                                                    "setting value = ${MtCoHostInviteTimeOutSetting.getValue()}")
            }
            !user.isHidden && !user.isDisabled && timeout > virtualWaitingUser.sendTimestamp
          }
          is VirtualWaitingUser -> {
            // Virtual users already inserted stay ordered by sendTimestamp. On a tie, the one
            // inserted earlier stays ahead.
            it.sendTimestamp > virtualWaitingUser.sendTimestamp
          }
          else -> {
            false
          }
        }
      }
      if (insertIndex != -1) {
        res.add(insertIndex, virtualWaitingUser)
      } else {
        res.add(virtualWaitingUser)
      }
    }
    Logger.log("MultiCoHostMangePanelCompressUserLayout", "all user list = $res")
    return res
  }

  fun resetAvatarStack() {
    //update avatar stack total count
    val totalCount = LiveInteractServices.getMultiHostService().linkedUsers.size
    // This count uses linked users only, with no cap of four and no virtual waiting users, unlike
    // the other update methods.
    avatarStack.totalCount = totalCount
    //hide all mask
    waitingUserMask1.gone()
    waitingUserMask2.gone()
  }

  /**
   * Acts only when some virtual waiting user was sent by someone other than the current user and
   * at least one user is linked; otherwise it does nothing.
   */
  fun onOtherAnchorCountdownTick(progress: Long) {
    val waitingUserWithIndex = LiveInteractServices.getMultiHostService().virtualWaitingUsers.findFirstWithIndex { it.sendUserId != CohostUtils.getCurrentUserId() }
    val cohostUserCount = LiveInteractServices.getMultiHostService().linkedUsers.size
    if (waitingUserWithIndex.first != null && cohostUserCount > 0) {
      avatarStack.visible()
      avatarStack.totalCount = min(
      LiveInteractServices.getMultiHostService().linkedUsers.size +
      LiveInteractServices.getMultiHostService().virtualWaitingUsers.size,
      4
      )
      val waitingUser = waitingUserWithIndex.first
      val avatars = waitingUser?.avatars
      // The tick progress picks which avatar is shown, so repeated ticks cycle through them:
      // progress 7 with 3 avatars selects avatar 1.
      val avatarIndex = if (avatars != null && avatars.size > 0) progress % avatars.size else 0L
      val avatarUrl = waitingUserWithIndex.first?.avatars
        ?.getOrNull(avatarIndex.toInt())
        ?.urlList
        ?.getOrNull(0)
        ?: ""
      // The slot comes from the merged order of getAllUserList, not from the position in the
      // service's virtual list. Only indexes below four are drawn, which matches the count capped
      // at 4.
      val waitingUserIndex = getAllUserList().findFirstWithIndex { (it is VirtualWaitingUser) && it.sendUserId != CohostUtils.getCurrentUserId() }.second
      Logger.log("MultiCoHostMangePanelCompressUserLayout", "updateQuickCoHostByOtherAnchorCountdownTick virtual waiting user = $waitingUserWithIndex, index = $waitingUserIndex")
      if (waitingUserIndex < 4) {
        avatarStack.load(
        waitingUserIndex,
        avatarUrl,
        ""
        )
      }
      // Only slots 2 and 3 have masks. Masks shown here are not hidden again until
      // resetAvatarStack or updateUserLeagueInfo runs.
      when (waitingUserIndex) {
        2 -> {
          waitingUserMask1.visible()
        }
        3 -> {
          waitingUserMask2.visible()
        }
      }
      // Mask 1's background depends on how crowded the list is: more than two linked users or more
      // than one virtual waiting user selects one drawable, otherwise the other.
      if (cohostUserCount > 2 || LiveInteractServices.getMultiHostService().virtualWaitingUsers.size > 1) {
        waitingUserMask1.setBackgroundResource(2131235800)
      } else {
        waitingUserMask1.setBackgroundResource(2131235799)
      }
    }
  }

  /**
   * Does the same work as onOtherAnchorCountdownTick, but for the current user's own virtual
   * request. When there is no such request or no linked user, it only logs the state.
   */
  fun onSelfCountdownTick(progress: Long) {
    val myVirtualUser = LiveInteractServices.getMultiHostService().virtualWaitingUsers.firstOrNull { it.sendUserId == CohostUtils.getCurrentUserId() }
    val cohostUserCount = LiveInteractServices.getMultiHostService().linkedUsers.size
    if (myVirtualUser != null && cohostUserCount > 0) {
      avatarStack.visible()
      avatarStack.totalCount = min(
      LiveInteractServices.getMultiHostService().linkedUsers.size +
      LiveInteractServices.getMultiHostService().virtualWaitingUsers.size,
      4
      )
      val avatars = myVirtualUser.avatars
      val avatarIndex = if (avatars != null && avatars.size > 0) progress % avatars.size else 0L
      val avatarUrl = myVirtualUser.avatars
        ?.getOrNull(avatarIndex.toInt())
        ?.urlList
        ?.getOrNull(0)
        ?: ""
      val myIndex = getAllUserList().findFirstWithIndex { (it is VirtualWaitingUser) && it.sendUserId == CohostUtils.getCurrentUserId() }.second
      Logger.log("MultiCoHostMangePanelCompressUserLayout", "updateQuickCoHostBySelfCountDown virtual waiting user = $myVirtualUser, index = $myIndex")
      if (myIndex < 4) {
        avatarStack.load(
        myIndex,
        avatarUrl,
        ""
        )
      }
      when (myIndex) {
        2 -> {
          waitingUserMask1.visible()
        }
        3 -> {
          waitingUserMask2.visible()
        }
      }
      if (cohostUserCount > 2 || LiveInteractServices.getMultiHostService().virtualWaitingUsers.size > 1) {
        waitingUserMask1.setBackgroundResource(2131235800)
      } else {
        waitingUserMask1.setBackgroundResource(2131235799)
      }
    } else {
      Logger.log("MultiCoHostMangePanelCompressUserLayout", "waiting user list = ${LiveInteractServices.getMultiHostService().virtualWaitingUsers.map { it.sendUserId }}, chost user list size = ${LiveInteractServices.getMultiHostService().linkedUsers.size}")
    }
  }

  /**
   * Redraws everything: it resets the count, hides both masks, and fills slots 0 to 3 from the
   * candidate users. It then builds a merged list of candidates, waiting co-hosts and virtual
   * users, and draws waiting co-hosts over their slots.
   */
  fun updateUserLeagueInfo() {
    Logger.log("MultiCoHostMangePanelCompressUserLayout", "updateUserLeagueInfo")
    avatarStack.visible()
    avatarStack.totalCount = min(
    LiveInteractServices.getMultiHostService().linkedUsers.size +
    LiveInteractServices.getMultiHostService().virtualWaitingUsers.size,
    4
    )
    waitingUserMask1.gone()
    waitingUserMask2.gone()

    val allUserList = mutableListOf<Any?>()
    allUserList.addAll(LiveInteractServices.getMultiHostService().getCandidateUsers(true))
    // The candidate list is fetched again here rather than reused from the line above. Avatars
    // loaded in this loop can later be overwritten at the same slot index by the loop further
    // down.
    for ((index, user) in LiveInteractServices.getMultiHostService().getCandidateUsers(true).withIndex()) {
      if (index < 4) {
        avatarStack.load(
        index,
        user.userInfo?.avatar?.urls?.getOrNull(0) ?: "",
        ""
        )
      }
    }

    val currentCohostIDList = LiveInteractServices.getMultiHostService().linkedUsers.filter { !it.isHidden && it.isWaitingForLink }
    // The earliest joinTime comes first.
    val sorted = currentCohostIDList.sortedWith(Comparator { cohostA, cohostB ->
      cohostA.joinTime.compareTo(cohostB.joinTime)
    })
    allUserList.addAll(sorted)

    // With no waiting co-hosts, the method returns before inserting virtual users or setting mask
    // 1's background, so that background keeps its previous drawable.
    if (sorted.isEmpty()) {
      return
    }
    val waitingList = LiveInteractServices.getMultiHostService().virtualWaitingUsers
    for (waitingUser in waitingList) {
      val insertIndex = allUserList.indexOfFirst {
        when (it) {
          is MatchUser -> {
            // joinTime is divided by 1000 before the same comparison used in getAllUserList. Here
            // joinTime takes the place of the service's invite time.
            val timeout = it.joinTime / 1000 + TimeUtils.currentTimeSecond() - MtCoHostInviteTimeOutSetting.getValue()
            !it.isHidden && !it.isDisabled && timeout > waitingUser.sendTimestamp
          }
          is VirtualWaitingUser -> {
            it.sendTimestamp > waitingUser.sendTimestamp
          }
          else -> {
            false
          }
        }
      }
      if (insertIndex != -1) {
        allUserList.add(insertIndex, waitingUser)
      } else {
        allUserList.add(waitingUser)
      }
    }
    Logger.log("MultiCoHostMangePanelCompressUserLayout", "all user list = $allUserList")

    // Only MatchUsers still waiting for a link get an avatar and a mask here. Inserted virtual
    // users still take up positions and push later users to higher slots.
    allUserList.forEachIndexed { index, user ->
      if (index < 4) {
        when (user) {
          is MatchUser -> {
            if (user.isWaitingForLink) {
              avatarStack.load(
              index,
              user.userInfo?.avatar?.urls?.getOrNull(0) ?: "",
              ""
              )
              when (index) {
                2 -> {
                  waitingUserMask1.visible()
                }
                3 -> {
                  waitingUserMask2.visible()
                }
              }
            }
          }
        }
      }
    }
    // Here mask 1's background depends only on the merged list size: 4 or more selects one
    // drawable, otherwise the other.
    if (allUserList.size >= 4) {
      waitingUserMask1.setBackgroundResource(2131235800)
    } else {
      waitingUserMask1.setBackgroundResource(2131235799)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    LiveInteractServices.getMultiHostService().subscribe(UserListChangedMessage::class.java, userListListener)
    // Refreshing right after subscribing shows the current state without waiting for the first
    // change message.
    updateUserLeagueInfo()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    LiveInteractServices.getMultiHostService().unsubscribe(UserListChangedMessage::class.java, userListListener)
    dataChannel?.VF2(this)
  }

  /**
   * Set from outside the view and may stay null; the detach call is skipped in that case.
   */
  @JvmField
  var dataChannel: DataChannel? = null


}
