/*
 * Runs as a click task. It maps the profile card's source to an invite type, checks that a co-host
 * invite may start, then posts a CoHostInviteEvent and reports the entrance and the battle. All
 * state is read from the CoHostOperationCell. The clickable view is disabled and the card dialog
 * dismissed both when the check fails and after the event is posted.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell
import com.bytedance.android.livesdk.rank.api.RankTypeV2

/**
 * Sends a co-host invite to the profile card's user and reports it.
 */
class CoHostInviteTask(
    private val enabled: Boolean,
    private val cell: CoHostOperationCell,
    private val isQuickBattle: Boolean,
    private val clickableView: View,
    private val playType: Int,
    private val connectionRequest: BattleConnectionRequest?
) : () -> Unit {

    /**
     * When enabled is false the task does nothing: no event is posted, nothing is reported and the
     * dialog stays open.
     */
    override fun invoke() {
        if (enabled) {
            var inviteType: InviteType
            when {
                // Checked first, so a music_spotlight click position wins over any source. For
                // example, a card with source "recommend" opened from music_spotlight still gets
                // MUSIC_SPOTLIGHT.
                cell.session.userInfo.mClickUserPosition == "music_spotlight" -> {
                    inviteType = InviteType.MUSIC_SPOTLIGHT
                }
                cell.source == RankType.HOURLY_RANK.rankName -> {
                    inviteType = InviteType.HOURLY_RANK
                }
                cell.source == RankType.WEEKLY_RANK.rankName -> {
                    inviteType = InviteType.WEEKLY_RANK
                }
                cell.source == RankType.WEEKLY_ROOKIE_RANK.rankName -> {
                    inviteType = InviteType.WEEKLY_ROOKIE_RANK
                }
                cell.source == "mutual_follow" -> {
                    inviteType = InviteType.MUTUAL_FOLLOW
                }
                cell.source == "recommend" -> {
                    inviteType = InviteType.RECOMMEND
                }
                cell.source == RankType.DAILY_RANK.rankName -> {
                    inviteType = InviteType.DAILY_RANK
                }
                cell.source == RankType.DAILY_RANK_HALL_OF_FAME.rankName -> {
                    inviteType = InviteType.DAILY_RANK_HALL_OF_FAME
                }
                cell.source == RankTypeV2.RANK_V2_A.rankName -> {
                    inviteType = InviteType.RANK_V2_A
                }
                cell.source == RankTypeV2.RANK_V2_B.rankName -> {
                    inviteType = InviteType.RANK_V2_B
                }
                cell.source == RankTypeV2.RANK_V2_C.rankName -> {
                    inviteType = InviteType.RANK_V2_C
                }
                cell.source == RankTypeV2.RANK_V2_D.rankName -> {
                    inviteType = InviteType.RANK_V2_D
                }
                cell.source == RankTypeV2.RANK_V2_E.rankName -> {
                    inviteType = InviteType.RANK_V2_E
                }
                cell.source == RankTypeV2.RANK_V2_F.rankName -> {
                    inviteType = InviteType.RANK_V2_F
                }
                cell.source == RankTypeV2.RANK_V2_G.rankName -> {
                    inviteType = InviteType.RANK_V2_G
                }
                else -> {
                    // Any source not matched above, including a null one, falls back to DEFAULT.
                    inviteType = InviteType.DEFAULT
                }
            }
            Logger.info("CoHostOperationCell", "inviteType is ${inviteType.value}. isQuickBattle=$isQuickBattle")

            // In quick battle, the type mapped from the source is replaced by the rivals entrance.
            // The two log lines show the value before and after this swap.
            if (isQuickBattle) inviteType = cell.getRivalsEntrance()

            Logger.info("CoHostOperationCell", "inviteType eventually sent to co-host is ${inviteType.value}")

            // The second argument is false only when a linkmic status exists and its playType is
            // 0. Otherwise it is true, including when there is no status at all.
            val isInPkLinkMicInviting = ServiceLocator.getService(IInteractService::class.java).canStartCoHostInvite(
                cell.dataChannel, 
                !(
                    cell.linkmicStatusData?.linkmicStatus != null && 
                    cell.linkmicStatusData?.linkmicStatus?.playType == 0
                )
            )
            // If no invite may start, the view is still made unclickable and the dialog closed,
            // but no event is posted and nothing is reported.
            if (!isInPkLinkMicInviting) {
                clickableView.isClickable = false
                cell.session.dialog.dismiss()
                return
            }
            LiveMatchHelper.getInstance().eventSender.sendEnterFrom(LinkMicSession("rank"))
            
            // If rankInfo has a "rank_period" key, the whole rankInfo map is sent as trackInfo. If
            // not, only the league_campaign_rank source uses the user's trackExtra; every other
            // case sends null.
            var rankPeriod: Map<String, String>? = null
            if (cell.rankInfo?.containsKey("rank_period") == true) {
                rankPeriod = cell.rankInfo
            } else if (cell.source == "league_campaign_rank") {
                rankPeriod = cell.session.userInfo.trackExtra
            }

            // cardUser must be non-null here; each of the three !! reads throws otherwise. A null
            // avatarThumb gives an empty url list.
            EventBus.getInstance().post(
                CoHostInviteEvent(
                    InviteAnchorInfo(
                        receiveUid = cell.session.ownerId.toString(), 
                        receiveSecUid = cell.cardUser!!.secUid, 
                        invitedRoomID = cell.roomId.toString(), 
                        inviteeName = UserNameFormatter.format(cell.cardUser!!), 
                        inviteType = inviteType, 
                        avatarUrlList = cell.cardUser!!.avatarThumb?.let { ImageUrlHelper.extractUrls(it) } ?: emptyList(), 
                        trackInfo = rankPeriod, 
                        requestFrom = "profile_card", 
                        playType = playType,
                        battleBuildConnectionRequest = connectionRequest
                    )
                )
            )
            // Done after posting, so the event goes out before the card closes.
            clickableView.isClickable = false
            cell.session.dialog.dismiss()

            // Fetched again for the entrance report, independent of whether isQuickBattle applied
            // it above.
            val rivalsEntrance = cell.getRivalsEntrance()

            BattleReporter.reportEntrance(
                quickMatchEntry = cell.getQuickMatchTag(),
                isLinkMicAnchor = false,
                rivalsEntrance = rivalsEntrance
            )

            // Here the current owner from CohostUtils counts as self, while the card session's
            // ownerId counts as the rival.
            val ownerId = CohostUtils.getOwnerUserId()
            val selfUserList = listOf(MatchUser(ownerId))
            val ownerUserList = listOf(MatchUser(cell.session.ownerId))
            val currentRoomId = LiveMatchHelper.getInstance().reporter.currentRoomId
            EventReporter.report(currentRoomId)

            // roomId is given the session owner id. rivalsEntrance receives the final inviteType,
            // so in quick battle it matches the rivals entrance.
            BattleReporter.reportBattle(
                roomId = cell.session.ownerId,
                matchUserList = selfUserList,
                rivalUserList = ownerUserList,
                isMicAnchor = false,
                isCoHost = false,
                rivalsMode = "1v1",
                invitePlayType = null,
                rivalsEntrance = inviteType
            )
        }
    }
}
