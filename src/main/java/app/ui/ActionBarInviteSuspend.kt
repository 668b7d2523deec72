/*
 * Turns a chat's mention list into an AIGCSocialModel and picks one of four action-bar outcomes,
 * or shows a toast when either cameo side is empty. Own-user entries and friend entries are
 * tagged, de-duplicated by uid and passed in as the self and peer lists. The branch depends on
 * isAllGenerated for the self list, then a server int, then isAllGenerated for the peer list
 * together with the invite flag. jumpFromActionBar runs in the lifecycle scope, so it is cancelled
 * with that lifecycle.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import kotlinx.coroutines.launch

/**
 * Coroutine body of `AITheaterSocialServiceImpl.onClickAITheaterActionBar`.
 *
 * Builds the social model from the mention data (own entries as "MySelf", entries of
 * [idList] as "Friend") and then either opens the profile page, starts
 * [jumpFromActionBar], shows the invite card or launches the AI theater creation flow.
 */
internal fun actionBarInvite(
    it: List<MentionDataItem>?,
    idList: List<String>,
    lifecycleScope: LifecycleCoroutineScope,
    context: Context,
    flag: Boolean,
    pageName: String?,
    pageType: String?,
    invite: Boolean?,
    userId: String?,
) {
    TraceLogger.begin("AITheaterSocialServiceImpl@1024.onClickAITheaterActionBar\$1\$1\$1")
    // An entry counts as self when its uid equals userId, so a null userId picks up entries that
    // have no uid. A null list gives an empty result, which ends in the toast branch.
    val selfList = it?.filter { m -> m.uid == userId }
        ?.map { m -> MentionDataItem.`copy$default`(m, null, "MySelf", null, null, 1983) }
        ?.distinctBy { u -> u.uid } ?: emptyList()
    val idSet = idList.distinct().toSet()
    // Entries with a null uid never count as friends. An entry whose uid is both userId and in
    // idList lands in both lists.
    val friendList = it?.filter { m -> m.uid.let { uid -> uid != null && uid in idSet } }
        ?.map { m -> MentionDataItem.`copy$default`(m, null, "Friend", null, null, 1983) }
        ?.distinctBy { u -> u.uid } ?: emptyList()
    val model = AIGCSocialModel(selfList, friendList, flag, pageName, pageType, null, null, null)
    val selfCameo = model.selfCameoInfo
    val peerCameo = model.peerCameoInfo
    // The check reads the lists back from the model, and both must be non-empty.
    if (!selfCameo.isNullOrEmpty() && !peerCameo.isNullOrEmpty()) {
        // A self item with a cameoId and an empty generatingTaskId passes. One non-empty
        // generatingTaskId sends control to the next branch.
        if (AITheaterCameoUtil.isAllGenerated(selfCameo)) {
            // The same random id goes to the event model and to the creation callback, which links
            // the two.
            val enterFrom = UuidGenerator.randomUuid()
            val host = context.findActivity()
            // Without a host activity, navigation is skipped but the creation callback below still
            // fires.
            if (host != null) {
                AITheaterCameoUtil.profileNavigator.value
                    ?.startCameoCreation(
                        host,
                        AITheaterProfileNavigateParams(
                            true, null, null,
                            10001,
                            model,
                            AITheaterProfileEventModel(enterFrom, "dm", "ai_theatre_chat_action_bar_invite"),
                        ),
                        ArrayLookup.get(637),
                    )
            }
            FeatureServiceHolder.getFeatureService()
                ?.creationCallback?.onCreationAction(enterFrom, "action_bar")
        } else if (Param.getInstance().getInt(31744, 0, "studio_ai_theater_test_upload_success", true) != 0) {
            lifecycleScope.launch { jumpFromActionBar(model, context) }
        } else if (AITheaterCameoUtil.isAllGenerated(peerCameo) && invite == true) {
            InviteCardLauncher.showInviteCard(context, model)
        } else {
            val creativeInfo = CreativeInfo(CreativeIds.generateUuid(), 0, null)
            // The distinct friend ids are joined by commas, so ["a","b","a"] becomes "a,b".
            val extra = AIGCEntranceInfo.`copy$default`(
                AIGCEntranceInfoFactory.create(
                    "chat_bottle_cast_entrance_ai_theater",
                    AICreationScene2.CHAT_BOTTLE_CAST_ENTRANCE_AI_THEATER,
                    AIGC.RefPageName.Chat,
                ),
                null, null, false, null, null, "chat", null, null,
                idList.distinct().joinToString(separator = ","), false, false, 63231,
            )
            val params = IAITheaterCreationLauncher.EnterParams(creativeInfo, null, null, model, extra)
            // The launcher starts only when both the feature service and its launcher resolve;
            // dispatchGenerate below runs either way.
            FeatureServiceHolder.getFeatureService()
                ?.let { fs -> fs.launcher?.startCreationWithFlag(params, context, false) }
            AITheaterCreationLauncher.dispatchGenerate(params)
        }
    } else {
        AITheaterCameoUtil.showReturnToast(context)
    }
    TraceLogger.end("AITheaterSocialServiceImpl@1024.onClickAITheaterActionBar\$1\$1\$1")
}

/**
 * Coroutine body of `AITheaterDMNavigateUtil.jumpFromActionBar`: loads the profile of the own
 * cameo and then opens the profile page for [model].
 */
private suspend fun jumpFromActionBar(model: AIGCSocialModel, context: Context) {
    TraceLogger.begin("AITheaterDMNavigateUtil@cd10.jumpFromActionBar\$2")
    val repository = AITheaterCameoUtil.profileRepository.value
    if (repository != null) {
        // When the self list is missing or empty, the profile is requested with an empty uid.
        repository.loadProfile(model.selfCameoInfo?.firstOrNull()?.uid ?: "", false, null)
    }
    val host = context.findActivity()
    if (host != null) {
        // Unlike the direct branch, this passes no event model and no third argument.
        AITheaterCameoUtil.profileNavigator.value
            ?.startCameoCreation(
                host,
                AITheaterProfileNavigateParams(
                    true, null, null,
                    10001,
                    model,
                    null,
                    false,
                    true,
                ),
                null,
            )
    }
    TraceLogger.end("AITheaterDMNavigateUtil@cd10.jumpFromActionBar\$2")
}
