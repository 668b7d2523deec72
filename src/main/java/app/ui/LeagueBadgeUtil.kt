/*
 * Decides how league and rank badges appear, using the live match state, the rank label setting
 * and the room owner's rank opt-in. Both functions derive the opt-in the same way and log all
 * their inputs before deciding. For the owner, the opt-in is the room's gift-rank switch status;
 * for anyone else, it is the inverse of the owner's match-user class opt-out.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object LeagueBadgeUtil {

  /** Picks the badge style from the league match state and the rank opt-in. */
  fun getLeagueBadgeStyle():BadgeType {
    // A missing gift mode counts as giftId 0, so a league match with no gift mode selected still
    // uses the league animation.
    val useLeagueAnimation = LiveInteractServices.getLiveMatchService().isLeagueMatch() &&
      (CommentConfig.getCurrentGiftMode()?.giftId ?: 0L) == 0L
    val rankLabelSettingEnable = BoolStore.rankLabelSetting
    // For non-owners this stays null when the owner's match user or score info is missing; the
    // checks below treat null the same as false.
    val rankOptIn: Boolean?
    if (CohostUtils.isCurrentUserOwner()) {
      rankOptIn =
        (DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?)?.mRoomAuthStatus?.giftRankSwitchStatus == 1
    } else {
      rankOptIn =
        LiveInteractServices.getMultiHostService().getMatchUser(CohostUtils.getOwnerUserId())?.leagueScoreInfo?.classOptOut?.not()
    }
    Logger.logDebug("LeagueBadgeUtil",
      "useLeagueAnimation = $useLeagueAnimation" +
        "; rankLabelSettingEnable = $rankLabelSettingEnable" +
        "; currentUserIsAnchor() = ${CohostUtils.isCurrentUserOwner()}" +
        "; rankOptIn = $rankOptIn" +
        "; ${LiveInteractServices.getLiveMatchService().getLeagueDebugInfo()}")
    // The league check comes first, so a league match returns LEAGUE even when the rank label
    // setting is off.
    if (useLeagueAnimation) {
      return BadgeType.LEAGUE
    }
    if (rankLabelSettingEnable) {
      return if(rankOptIn == true) {
        BadgeType.NORMAL_BADGE
      } else {
        BadgeType.NORMAL_BADGE_NO_BADGE
      }
    }
    return BadgeType.NORMAL
  }

  /** Whether the league badge should be shown. */
  fun isLeagueBadgeVisible():Boolean{
    val isLeagueMatch = LiveInteractServices.getLiveMatchService().isLeagueMatch()
    val rankLabelSettingEnable = BoolStore.rankLabelSetting
    val rankOptIn: Boolean?
    if (CohostUtils.isCurrentUserOwner()) {
      rankOptIn =
        (DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?)?.mRoomAuthStatus?.giftRankSwitchStatus == 1
    } else {
      rankOptIn =
        LiveInteractServices.getMultiHostService().getMatchUser(CohostUtils.getOwnerUserId())?.leagueScoreInfo?.classOptOut?.not()
    }
    Logger.d("LeagueBadgeUtil",
      "isLeagueMatch = $isLeagueMatch" +
        "; rankLabelSettingEnable = $rankLabelSettingEnable" +
        "; currentUserIsAnchor() = ${CohostUtils.isCurrentUserOwner()}" +
        "; rankOptIn = $rankOptIn" +
        "; ${LiveInteractServices.getLiveMatchService().getLeagueDebugInfo()}")
    // Unlike getLeagueBadgeStyle, the gift mode is not checked here, so any league match shows the
    // badge.
    if (isLeagueMatch) {
      return true
    }
    return rankLabelSettingEnable && rankOptIn == true
  }
}
