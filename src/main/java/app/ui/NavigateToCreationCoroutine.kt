/*
 * Builds launch parameters for a creation flow opened from a chat and hands them to the launcher
 * for the given activity. Mentions are split by uid into the current user's list and the other
 * party's list. The sender flag picks which entrance tag and scene are recorded. An entrance click
 * event is then reported with the same parameters, all inside one begin/end trace span.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import kotlin.jvm.internal.AwS577S0100000_15

fun navigateToCreation(
    mentions: List<MentionDataItem>?,
    myUid: String,
    otherUid: String,
    conversation: Conversation?,
    isSender: Boolean,
    activity: Activity
) {
    TraceLogger.begin("AITheaterCreationRouter@6be.navigateToCreation\$1\$1\$1")
    // An empty list stays empty after filtering; only a null list gets the single placeholder
    // built from myUid.
    val contentMentions = mentions?.filter { it.uid == myUid }
        ?: listOf(MentionDataItem(null, null, myUid, null, 0L, null, null, 1, false, null, null))
    val targetMentions = mentions?.filter { it.uid == otherUid }
        ?: listOf(MentionDataItem(null, null, otherUid, null, 0L, null, null, 1, false, null, null))
    // A null conversation yields the string "null" here, since toString is called on the nullable
    // id.
    val conInfo = AIGCSocialModel(
        contentMentions = contentMentions,
        targetMentions = targetMentions,
        conversationId = conversation?.conversationShortId.toString()
    )
    val enterParams = IAITheaterCreationLauncher.EnterParams(
        creativeInfo = CreativeInfo(CreativeIds.generateUuid()),
        aigcSocialModel = conInfo,
        aigcEntranceInfo = if (!isSender) {
            AIGCEntranceInfoFactory.create(
                entranceTag = "chat_action_bar_invite_ai_theater",
                scene = AICreationScene2.CHAT_ACTION_BAR_INVITE_AI_THEATER,
                entrancePageName = AIGC.RefPageName.Chat
            ).copy(enterFrom = "chat", conversationUid = otherUid, isSilent = false)
        } else {
            AIGCEntranceInfoFactory.create(
                entranceTag = "chat_action_bar_sender_ai_theater",
                scene = AICreationScene2.CHAT_ACTION_BAR_SENDER_AI_THEATER,
                entrancePageName = AIGC.RefPageName.Chat
            ).copy(enterFrom = "chat", conversationUid = otherUid, isSilent = false)
        },
    )
    // If the service or launcher is null, nothing starts, yet the event below is still reported.
    FeatureServiceHolder.featureService?.launcher?.startCreationForActivity(
        enterParams,
        activity,
        isLoading = false
    )
    AIGCMobEventReporter.reportEntranceEvent(
        AicreationEntranceClickEvent,
        enterParams.toMobEntranceInfo(),
        AwS577S0100000_15(enterParams, 888)
    )
    TraceLogger.end("AITheaterCreationRouter@6be.navigateToCreation\$1\$1\$1")
}
