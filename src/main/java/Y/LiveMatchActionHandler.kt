/*
 * Routes one consumer callback to one of three handlers chosen by kind, and treats the four
 * constructor fields differently for each kind. Kind 0 hides the follow badge, records a follow
 * status, reports a follow event and posts a FollowPairEvent. Kind 1 turns a match-item consume
 * response into analytics params and sends them as a match event. Kind 2 logs an invite push
 * result, marks the invited user as pending and hands a legacy-route result to a callback. Any
 * other kind does nothing, and each handler brackets its work with matching TraceLogger begin and
 * end labels.
 */
package Y

import X.AudienceErrorReporter
import X.BattleLeftScoreEvent
import X.BattleLogReporter
import X.BattleRivalsScoreEvent
import X.BattleTimeEvent
import X.CohostRoomInfo
import X.Consumer2
import X.EventBus14
import X.FollowEventReporter
import X.FollowPairEvent
import X.GuideEventSender
import X.InviteExecuteResult
import X.InviteRequest2
import X.InviteRouteType
import X.JsonParams2
import X.LayoutModeConfig
import X.Logger26
import X.MatchItemType
import X.MatchType
import X.MultiGuestInviteRoutingCapability
import X.MultiHostUserInfoView
import X.ScoreDifferenceCalculator
import X.SenderType
import X.ServiceLocator12
import X.ServiceLocator7
import X.StringBuilderUtils
import X.TimeUtils3
import X.TraceLogger
import X.TriggerGuideData
import X.ViewUtils
import X.ViewUtils5

import android.os.SystemClock

import com.bytedance.android.live.liveinteract.match.business.event.BattleLeftScoreChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleRivalsScoreUpdateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.android.livesdkapi.depend.model.live.Room

import java.util.Collections

import org.json.JSONObject

import webcast.api.bag.BagItemConsumeResponse
import webcast.data.BagItem

/**
 * Consumer shared by several live interaction callbacks; [kind] selects the handled callback.
 */
class LiveMatchActionHandler(
    private val target: Any?,
    private val peer: Any?,
    private val value: Long,
    private val extra: Any?,
    private val kind: Int
) : Consumer2<Any?> {
    /**
     * The emitted value o is cast differently by each handler, and so are target, peer and extra,
     * so a field that does not match its kind throws ClassCastException.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> showFollowButton(o)
            1 -> sendCardFromUserGuide(o)
            2 -> sendInvitePush(o)
        }
    }

    /**
     * For this kind, target is a MultiHostUserInfoView, peer a CohostRoomInfo, extra a nullable
     * Room and value a follow action code; o may be null.
     */
    private fun showFollowButton(o: Any?) {
        TraceLogger.begin("BaseMultiHostUserInfoViewHolderDelegate@36e3.showFollowButton\$1\$1")
        val followPair = o as FollowPair?
        val multiHostUserInfoView = target as MultiHostUserInfoView
        val followIcon = multiHostUserInfoView.getBadgeImage()
        if (followIcon != null) {
            // Passes 8, which is Android's View.GONE, so the badge stops taking up layout space
            // rather than only becoming invisible.
            ViewUtils5.setVisibility(8, followIcon)
        }
        val cohostRoomInfo = peer as CohostRoomInfo
        // A value of 3 stores follow status 2, and any other value stores 1; for example, value 5
        // stores 1.
        cohostRoomInfo.hostRoom.owner.getFollowInfo().setFollowStatus(if (value == 3L) 2L else 1L)
        val dataChannel = (target as MultiHostUserInfoView).dataChannel
        val room = extra as Room?
        if (room != null && dataChannel != null && followPair != null) {
            FollowEventReporter.report(
                cohostRoomInfo.room,
                ServiceLocator7.getLiveMatchHelper().competitionExternalService.getChannelId(),
                true,
                followPair.followStatus,
                room,
                dataChannel,
                "follow_icon",
                value,
                null
            )
        }
        EventBus14.getInstance().post(FollowPairEvent(followPair))
        TraceLogger.end("BaseMultiHostUserInfoViewHolderDelegate@36e3.showFollowButton\$1\$1")
    }

    /**
     * For this kind, target is the BagItem that was used, peer the MatchItemViewModel, value an
     * elapsedRealtime start stamp and extra a nullable TriggerGuideData; a null response or null
     * data skips everything except the trace calls.
     */
    private fun sendCardFromUserGuide(o: Any?) {
        TraceLogger.begin("MatchItemViewModel@5b2b.sendCardFromUserGuide\$dispose\$1")
        val response = o as BaseResponse<*>?
        if (response != null) {
            val consumeData = response.data as BagItemConsumeResponse.Data?
            if (consumeData != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val logExtra = JSONObject()
                val eventParams = JsonParams2(JSONObject(), logExtra)
                logExtra.put("match_item_expiretime", (target as BagItem).minExpireAt)
                // Cost is the time since the start stamp, so value must use the same
                // elapsedRealtime clock; for example, a start of 5000 and a current time of 5350
                // give 350.
                logExtra.put("cost", elapsedRealtime - value)
                logExtra.put("log_id", response.logId)
                GuideEventSender.setItemType(eventParams, (target as BagItem).itemType)
                GuideEventSender.send("match_item_send_succeed", eventParams, SenderType.AUDIENCE_SENDER)
                val viewModel = peer as MatchItemViewModel
                // When the channel or the score event is missing, the team score falls back to 0.
                val scoreValue = (viewModel.channel?.getData(BattleLeftScoreChannel::class.java) as BattleLeftScoreEvent?)?.scoreValue ?: 0L
                viewModel.channel?.getData(BattleRivalsScoreUpdateChannel::class.java)
                var timeDiff = TimeUtils3.currentTime()
                val inviteInfo = ServiceLocator7.getLiveMatchService().getInviteInfo(false)
                // With no invite info nothing is subtracted, so timeDiff stays the raw current
                // time and will likely pass the threshold below.
                timeDiff -= inviteInfo?.elapsedTime ?: 0L
                // An implausible difference is replaced by the configured duration minus the time left
                if (timeDiff > 1000000L) {
                    val leftTime = (viewModel.channel?.getData(BattleTimeLeftChannel::class.java) as BattleTimeEvent?)?.leftTime ?: 0L
                    // For example, a configured duration of 300 and 120 left give 1000 * 180 =
                    // 180000; a missing time event counts as 0 left.
                    timeDiff = 1000L * (LiveInteractBattleDurationSetting.value - leftTime)
                }
                val service = ServiceLocator12.getService(ILiveMatchService::class.java)
                val teamScore = (viewModel.channel?.getData(BattleLeftScoreChannel::class.java) as BattleLeftScoreEvent?)?.scoreValue ?: 0L
                val rivalScore = (viewModel.channel?.getData(BattleRivalsScoreUpdateChannel::class.java) as BattleRivalsScoreEvent?)?.scoreValue ?: 0L
                // Both scores default to 0 when their events are absent, so the highest and lowest
                // differences are then computed from zeros.
                val scoreDifference = ScoreDifferenceCalculator.computeScoreDifference(teamScore, rivalScore)
                var anchorScoreMap: Map<Long, Long>? = null
                var scoreDiff: Long? = null
                // An individual match fills only the per-anchor score map, and other states fill
                // only the plain difference; for example, 1200 - 800 gives 400. Exactly one of
                // all_pair_anchor_score and score_diff_when_used is written below.
                if (service.getMatchState() == MatchType.MATCH_TYPE_INDIVIDUAL) {
                    anchorScoreMap = service.getInviteInfo(false)?.anchorScoreMap
                } else {
                    scoreDiff = teamScore - rivalScore
                }
                val itemType = (target as BagItem).itemType
                val count = consumeData.count
                val scoreDiffToHighest = scoreDifference.scoreDiffToHighest
                val scoreDiffToLowest = scoreDifference.scoreDiffToLowest
                val triggerGuideData = extra as TriggerGuideData?
                val params: HashMap<String, String> = LinkedHashMap()
                AudienceErrorReporter.addAVPrivacyParams(params)
                AudienceErrorReporter.addUserParams(params)
                AudienceErrorReporter.addRoomParams(params, false)
                params["pk_inviter_id"] = AudienceErrorReporter.pkInviterId().toString()
                params["user_type"] = "user"
                // When there is no invite info, the null-safe chain makes toString() yield the
                // text "null" rather than throwing; the same holds for channel_id.
                params["pk_id"] = (ServiceLocator7.getLiveMatchService().getInviteInfo(false)?.pkId).toString()
                params["channel_id"] = (ServiceLocator7.getLiveMatchService().getInviteInfo(false)?.channelId).toString()
                params["user_id"] = UserService.getInstance().user()?.currentUserId?.toString() ?: ""
                val enigmaInfo = UserService.getInstance().user().currentUser.enigmaInfo
                // Writes "1" only when enigma info exists and its mask is on; otherwise it writes
                // "0".
                params["is_enigma"] = if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) "1" else "0"
                params["bubble_type"] = "direct_use"
                params["gift_enter_from"] = "match_item_use_bubble"
                params["is_available"] = "1"
                params["match_item_cnts"] = count.toString()
                params["team_score_when_used"] = scoreValue.toString()
                params["score_diff_with_highest_used"] = scoreDiffToHighest.toString()
                params["score_diff_with_lowest_used"] = scoreDiffToLowest.toString()
                if (scoreDiff != null) {
                    params["score_diff_when_used"] = scoreDiff.toString()
                }
                if (anchorScoreMap != null) {
                    val anchorScores = JSONObject()
                    for ((anchorId, score) in anchorScoreMap) {
                        // Anchor ids become string keys of the JSON object, and their scores stay
                        // numeric values.
                        anchorScores.put(anchorId.toString(), score)
                    }
                    params["all_pair_anchor_score"] = ViewUtils5.toJsonString(anchorScores)
                }
                params["time_diff_when_used"] = timeDiff.toString()
                params["pk_inviter_id"] = AudienceErrorReporter.pkInviterId().toString()
                // Replaces the "user" written earlier with a value based on whether the current
                // user is the anchor; pk_inviter_id just above is written again with the same
                // call.
                params["user_type"] = if (AudienceErrorReporter.isAnchor()) "anchor" else "user"
                params["match_item_type"] = MatchItemType.resolveTypeKey(itemType).toString()
                if (triggerGuideData != null) {
                    // The source "count_down" is sent as "countdown", any other source is passed
                    // through unchanged, and a null source becomes an empty string.
                    val triggerType = if (triggerGuideData.triggerSource == "count_down") {
                        "countdown"
                    } else {
                        triggerGuideData.triggerSource ?: ""
                    }
                    params["trigger_type"] = triggerType
                    params["notification_request_id"] = triggerGuideData.notificationRequestId ?: ""
                }
                BattleLogReporter.report(AudienceErrorReporter, params)
                // A sub_match_type already in the reporter's extra params wins; otherwise it is
                // derived from the match state and the size of the multi-host list.
                var subMatchType = AudienceErrorReporter.extraParams["sub_match_type"] as String?
                if (subMatchType == null) {
                    val matchState = ServiceLocator7.getLiveMatchService().getMatchState()
                    val size = ServiceLocator7.getMultiHostService().getMultiHostList(true).size
                    subMatchType = MatchType.getSubMatchType(matchState, size)
                }
                // The == true check treats a null result as false, so null sends the event through
                // the legacy path.
                if (LayoutModeConfig.isMultiHostMatch() == true) {
                    AudienceErrorReporter.sendMatchEventNew("livesdk_send_match_item", params, subMatchType)
                } else {
                    AudienceErrorReporter.sendMatchEventLegacy("livesdk_send_match_item", params, subMatchType)
                }
                val item = peer as MatchItemViewModel
                val room = item.room
                if (room != null) {
                    ViewUtils.getChannelId(item.channel)
                    room.getId()
                }
            }
        }
        TraceLogger.end("MatchItemViewModel@5b2b.sendCardFromUserGuide\$dispose\$1")
    }

    /**
     * For this kind, o must be a non-null BaseResponse, target the routing capability, value the
     * invited user id, peer a one-argument callback and extra the InviteRequest2. The status code
     * is only logged, so the pending mark and the result below run whatever it is.
     */
    private fun sendInvitePush(o: Any?) {
        TraceLogger.begin("MultiGuestInviteRoutingCapabilityImpl@18e5.sendInvitePush\$1")
        val baseResponse = o as BaseResponse<*>
        Logger26.info("LiveInvitePush", StringBuilderUtils.release(StringBuilderUtils.obtain().append("result : ").append(baseResponse.statusCode)))
        val capability = target as MultiGuestInviteRoutingCapability
        capability.pendingUserIds(capability.room.id, Collections.singletonList(value))
        capability.handleInviteResult(peer as (Any?) -> Unit, InviteExecuteResult((extra as InviteRequest2).core, InviteRouteType.LEGACY, true, null, null, null, null, 120))
        TraceLogger.end("MultiGuestInviteRoutingCapabilityImpl@18e5.sendInvitePush\$1")
    }

}
