/*
 * Builds a power-up usage guide from the guide page resource and publishes it on the trigger's
 * data channel. It then counts the available items in the globally stored bag and reports a match
 * item bubble event with those counts. The first text is resolved through the trigger, the second
 * is looked up as a pattern, and the first icon is used.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleUsePowerupsGuideShowEvent
import com.bytedance.android.livesdk.model.message.GuidePageResource
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import webcast.data.BagItem

suspend fun matchPowerupUseGuide(trigger: MatchPowerupUseGuideController, guidePageResource: GuidePageResource?, eventId: Long, source: String?) {
    TraceLogger.begin("MatchPowerupUseGuideController@f2ac.messageListener${'$'}1${'$'}1")
    val guideText = trigger.resolveText(guidePageResource?.texts?.firstOrNull()?.key ?: "")
    // The boost text exists only when the resource has at least two texts. It takes the text at
    // index 1.
    val boostText = if ((guidePageResource?.texts?.size ?: 0) >= 2) {
        TextPatternCache.getInstance().getPattern(guidePageResource?.texts?.let { ListProtector.get(it, 1) }?.key)
    } else {
        null
    }
    val icon = guidePageResource?.icons?.firstOrNull()
    val pageName = trigger.pageName
    val entrance = trigger.entrance
    val guideData = TriggerGuideData(guideText, eventId, source, icon, boostText, entrance, pageName)
    trigger.dataChannel?.Py0(BattleUsePowerupsGuideShowEvent::class.java, guideData)
    val bagItems = DataChannelGlobal.LLILLJJLI.cd0(BagItemChannel::class.java) as List<BagItem>?
    var screamAvailable = 0
    var speedAvailable = 0
    var freezeAvailable = 0
    var extendAvailable = 0
    var otherAvailable = 0
    // With no bag list stored, every count stays 0. Example: available items of type 1 with count
    // 3 and type 4 with count 2 give a total of 5, speed 3 and other 2.
    bagItems?.let { items ->
        val activeItems = items.filter {
            it.available && it.minExpireAt > TimeProvider.nowMillis()
        }
        items.forEach { item ->
            if (item.available) {
                val count = item.count.toLong()
                // Every available item adds to this total, whatever its type. Only types 1 to 4
                // also feed a per-type counter.
                screamAvailable += count.toInt()
                when (item.itemType) {
                    1 -> speedAvailable += count.toInt()
                    2 -> freezeAvailable += count.toInt()
                    3 -> extendAvailable += count.toInt()
                    4 -> otherAvailable += count.toInt()
                }
            }
        }
    }
    val logParams = LinkedHashMap<String, String>()
    BattleReporter.fillCommonParams(logParams)
    BattleReporter.fillExtraParams(logParams)
    BattleReporter.fillMatchParams(logParams, false)
    logParams["pk_inviter_id"] = BattleReporter.getPkInviterId().toString()
    logParams["user_type"] = "user"
    // When there is no battle info, the null-safe call yields null, and toString turns it into the
    // text "null".
    logParams["pk_id"] = LiveInteractServices.liveMatchService.getBattleInfo(false)?.getPkId().toString()
    logParams["channel_id"] = LiveInteractServices.liveMatchService.getBattleInfo(false)?.getChannelId().toString()
    val user = UserService.getInstance().user()
    logParams["user_id"] = if (user != null) user.getCurrentUserId().toString() else ""
    logParams["bubble_type"] = "direct_use"
    logParams["current_item_available_cnts"] = screamAvailable.toString()
    logParams["current_boosting_gloves_available_cnts"] = speedAvailable.toString()
    logParams["current_magic_smokes_available_cnts"] = freezeAvailable.toString()
    logParams["current_time_extending_available_cnts"] = extendAvailable.toString()
    logParams["current_hammer_available_cnts"] = otherAvailable.toString()
    BattleLogReporter.report(BattleReporter, logParams)
    // A sub match type already present in the common params takes precedence. Otherwise it is
    // derived from the current match type and the number of participants.
    var subMatchType = BattleReporter.commonParams["sub_match_type"]
    if (subMatchType == null) {
        subMatchType = MatchTypeNames.getSubMatchType(LiveInteractServices.liveMatchService.currentMatchType(), LiveInteractServices.multiHostService.getParticipants(true).size)
    }
    // Both branches report the same event name and params. Only the reporting method differs for
    // multi-host matches.
    if (MatchStateUtils.isMultiHostMatch()) {
        BattleReporter.reportBubbleUse("livesdk_match_item_use_bubble", logParams, subMatchType)
    } else {
        BattleReporter.reportUse("livesdk_match_item_use_bubble", logParams, subMatchType)
    }
    TraceLogger.end("MatchPowerupUseGuideController@f2ac.messageListener${'$'}1${'$'}1")
}
