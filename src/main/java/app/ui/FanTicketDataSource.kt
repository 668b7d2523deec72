/*
 * Shared base for the fan ticket sources: each subclass turns its input into a
 * FanTicketRoomNoticeContent and calls handleContent. handleContent rebuilds the per-user maps in
 * the FanTicketState passed in, tells listeners what changed, forwards the notice to onContent and
 * copies each user's count into the guest or anchor score store. Version checks compare against
 * lastContent, the last notice this instance applied.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.android.livesdk.model.message.UserPlayInfo
import com.bytedance.ies.sdk.datachannel.DataChannel

internal abstract class FanTicketDataSource(
  protected val dataChannel: DataChannel?,
  protected val state: FanTicketState,
  private val onContent: (FanTicketRoomNoticeContent) -> Unit,
  private val listenersProvider: () -> List<FanTicketAbilityListener>
) {

  /**
   * Used only for its version. While it is null, lastVersion is taken as 0, so the first notice
   * counts as stale only if its version is negative.
   */
  protected var lastContent: FanTicketRoomNoticeContent? = null

  protected abstract fun getSourceName(): String

  abstract fun onDestroy()

  protected fun handleContent(
    content: FanTicketRoomNoticeContent?,
    isNeedCheckVersion: Boolean,
    hasScoreTypeUpdated: Boolean,
    source: String
  ) {
    if (content == null) return

    val processedVersion = state.version
    val lastVersion = lastContent?.version ?: 0L

    FanTicketUtils.logMessage(
      getSourceName(),
      "onTicketContentReceive source:$source fanTicketRoomNotice: $content " +
        "version:${content.version} processedVersion:$processedVersion lastVersion:$lastVersion" +
        "isNeedCheckVersion:$isNeedCheckVersion hasScoreTypeUpdated:$hasScoreTypeUpdated"
    )

    // content < last and need check, only update type
    if (content.version < lastVersion && isNeedCheckVersion) {
      // Example: with lastVersion 10, an IM notice of version 8 lands here, so only a score type
      // change is passed on and the maps stay as they are. The same notice from the API source,
      // with isNeedCheckVersion false, goes to the else branch instead.
      if (hasScoreTypeUpdated) {
        notifyScoreTypeChanged()
      }
    } else {
      FanTicketUtils.logMessage(
        getSourceName(),
        "onTicketContentReceive, and version has updated, fanTicketRoomNotice: $content"
      )

      // If the notice has no userFanTicket list, the maps, state.version and listeners are left
      // alone, but onContent still gets the notice.
      val userFanTickets = content.userFanTicket
      if (userFanTickets != null) {
        var changedTicketCounts = false
        var changedPlayInfos = false
        var changedUserInfos = false
        var changedTopGuestRanks = false
        // These are fresh maps rather than edits to the state's maps, so the != checks below can
        // compare old against new before the state fields are replaced.
        val ticketCounts = mutableMapOf<Long, Long?>()
        val playInfos = mutableMapOf<Long, UserPlayInfo?>()
        val userInfos = mutableMapOf<Long, TicketStyle?>()
        val animationNames = mutableMapOf<Long, String?>()
        val topGuestRanks = mutableMapOf<Long, Int?>()
        userFanTickets.forEach {
          ticketCounts[it.userId] = it.fanTicket
          topGuestRanks[it.userId] = it.topGuestRank
          val playInfo = it.playInfo
          if (playInfo != null) {
            playInfos[it.userId] = playInfo
          }
          animationNames[it.userId] = it.animationName
          userInfos[it.userId] =
            TicketStyle(
              it.iconName,
              it.ticketUiStyleV2,
              it.completionProgressPercent
            )
        }

        val newVersion = content.version
        val fanTicketMemberIdCount = userFanTickets.size
        val linkUserSize = LiveInteractServices.getInteractService().getLinkSession()?.linkUsers?.size ?: 0
        // 下发的成员少于连线成员时，用已有数据补齐缺失的嘉宾
        if (fanTicketMemberIdCount < linkUserSize) {
          LiveInteractServices.getMultiGuestService().getGuestUsers().forEach { user ->
            user.id.let { userId ->
              if (ticketCounts[userId] == null) {
                val originCount = state.ticketCounts[userId] ?: 0L
                val originPlayInfo = state.playInfos[userId] ?: UserPlayInfo()
                val originUserInfo = state.userInfos[userId] ?: TicketStyle(0)
                val originAnimationName = state.animationNames[userId]
                val originTopGuestRank = state.topGuestRanks[userId] ?: 0
                ticketCounts[userId] = originCount
                playInfos[userId] = originPlayInfo
                userInfos[userId] = originUserInfo
                animationNames[userId] = originAnimationName
                topGuestRanks[userId] = originTopGuestRank
              }
            }
          }
        }
        // Map equality compares entries, so a notice that only repeats the current values triggers
        // none of the listener calls below.
        changedTicketCounts = ticketCounts != state.ticketCounts
        changedPlayInfos = playInfos != state.playInfos
        changedUserInfos = userInfos != state.userInfos
        changedTopGuestRanks = topGuestRanks != state.topGuestRanks

        state.ticketCounts = ticketCounts
        state.playInfos = playInfos
        state.userInfos = userInfos
        state.animationNames = animationNames
        state.topGuestRanks = topGuestRanks
        state.version = newVersion
        if (hasScoreTypeUpdated) notifyScoreTypeChanged()
        // A rank change alone still goes out through onTicketCountsChanged, with the ticket count
        // map as the argument.
        if (changedTicketCounts || changedTopGuestRanks) {
          listenersProvider().forEach { it.onTicketCountsChanged(ticketCounts) }
        }
        if (changedPlayInfos) {
          listenersProvider().forEach { it.onPlayInfosChanged(playInfos) }
        }
        if (changedUserInfos) {
          listenersProvider().forEach { it.onUserInfosChanged(userInfos) }
        }
      }

      onContent(content)
      // 同步贡献榜，仅限数据源更新后调用
      content.userFanTicket?.forEach {
        // The role is checked for each user. For a guest the count goes to GuestUserManager's
        // state, for the anchor to AnchorUserManager's session, and a missing manager skips the
        // write.
        if (!MultiGuestRoleUtils.isAnchor()) {
          val guestUserManager =
            ScopedInjector.get<GuestUserManager>("MULTI_GUEST_V3_GUEST_USER_MANAGER")
          val userId = it.userId
          guestUserManager?.getState()?.guestScores?.set(key = userId, value = it.fanTicket)
        } else {
          val anchorUserManager =
            ScopedInjector.get<AnchorUserManager>("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
          val userId = it.userId
          anchorUserManager?.getSession()?.guestScores?.set(key = userId, value = it.fanTicket)
        }
      }
    }

    // Stale, version-checked content is not kept, so the next version check compares against the
    // newest applied notice's version.
    if (!(content.version < lastVersion && isNeedCheckVersion)) {
      lastContent = content // 更新最近一次快照
    }
  }

  /**
   * Sends state.mode when score types are supported and state.currentMode otherwise. The IM source
   * writes state.mode before handleContent, so the new value is what gets sent.
   */
  protected fun notifyScoreTypeChanged() {
    val scoreType = if (FanTicketUtils.isScoreTypeSupported()) state.mode else state.currentMode
    FanTicketUtils.logMessage(getSourceName(), "onScoreTypeChanged: $scoreType")
    listenersProvider().forEach { it.onModeChanged(scoreType) }
  }
}
