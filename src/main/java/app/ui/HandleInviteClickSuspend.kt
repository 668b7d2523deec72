/*
 * Handles an invite tap on another user's AI theater list. It fetches mention data for one id, and
 * if the entry for the profile user is marked invited it shows a tip and stops. Otherwise it
 * builds mention items for the current user and the profile user and opens the cameo display
 * through the editor service. Trace markers close on both exits.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.theater.asset.ProfileOtherAiTheaterAwemeListFragment
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.tiktok.lite.R

/**
 * Coroutine body of `ProfileOtherAiTheaterAwemeListFragment.handleInviteClick`.
 *
 * If the mention service reports the user as already invited, a tip is shown. Otherwise the
 * AI theater creation flow is opened with the current user as self cameo and [user] as peer cameo.
 */
suspend fun handleInviteClick(mentionId: Long, fragment: ProfileOtherAiTheaterAwemeListFragment, user: User) {
    TraceLogger.begin("ProfileOtherAiTheaterAwemeListFragment@9d01.handleInviteClick\$1")
    // A null result, from a missing service or a failed fetch, is treated as not invited.
    val mentionData = AigcServices.getMentionService()?.fetchMentionData(null, listOf(mentionId), false)
    if (mentionData != null) {
        // The match goes by the profile user's uid, not by mentionId.
        val match = mentionData.firstOrNull { m -> m.uid == user.uid }
        // invited must be true; null counts as not invited.
        if (match != null && match.invited == true) {
            val activity = fragment.activity
            if (activity != null) {
                // The resource-service string is preferred, and the fragment's own string is used
                // when the service or its value is null.
                val tipText = AIKitServiceLocator.getResourceService()
                    ?.getResourceString(AIConfigKey.INVITE_TIP, R.string.d2w)
                    ?: fragment.getString(R.string.d2w)
                val toast = ToastBuilder6(activity)
                toast.setText(tipText)
                toast.show()
            }
            // The early return skips the trailing end call, so it closes the trace itself.
            TraceLogger.end("ProfileOtherAiTheaterAwemeListFragment@9d01.handleInviteClick\$1")
            return
        }
    }
    val context = fragment.context
    if (context != null) {
        // init runs before getUserService is used.
        ServiceLocator31.init()
        val curUser = ServiceLocator31.getUserService().getCurUser()
        // The avatar is the first thumb URL, or null when the list is missing or empty.
        val selfMention = MentionDataItem(
            curUser.avatarThumb?.urlList?.let { it.firstOrNull() }, curUser.nickname, curUser.uid, curUser.uniqueId,
            0L, null, null, 1, false, null, null
        )
        val cameoIds = listOf(selfMention)
        val peerMention = MentionDataItem(
            user.avatarThumb?.urlList?.let { it.firstOrNull() }, user.nickname, user.uid, user.uniqueId,
            0L, null, null, 1, false, null, null
        )
        val peerCameoIds = listOf(peerMention)
        val extraModel = AIGCSocialModel(selfCameoInfo = cameoIds, peerCameoInfo = peerCameoIds)
        val editorService = FeatureServiceHolder.getFeatureService()?.editorService
        // Without an editor service nothing is shown and the user gets no feedback.
        if (editorService != null) {
            val entrance = AIGCEntranceInfoFactory.create("others_homepage_ai_theater", AICreationScene2.PROFILE_CAMEO_TAB, AIGC.RefPageName.OthersHomepage)
            val source = AIGCEntranceInfo.`copy$default`(entrance, null, null, false, null, null, "others_homepage", "click_cast_button", null, null, false, false, 64767)
            val creativeId = CreativeIds.generateUuid()
            val creativeInfo = CreativeInfo(creativeId, 0, null)
            val params = IAITheaterCreationLauncher.EnterParams(creativeInfo, null, null, extraModel, source)
            editorService.showCameoDisplay(context, params, null, ClickListenerSpan(user, 2645))
        }
    }
    TraceLogger.end("ProfileOtherAiTheaterAwemeListFragment@9d01.handleInviteClick\$1")
}
