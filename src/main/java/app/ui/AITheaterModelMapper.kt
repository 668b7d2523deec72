/*
 * Converts a saved AIGC draft and a feed Aweme into the theater's context and consumption models
 * for reporting. It also labels user ids by their relation to the current user. toContextModel
 * marks the entrance as coming from a draft and fills input info from the cameo draft. It takes
 * result info from the draft's success flag and server task id, and leaves origin info empty. Both
 * mappers pass user id lists through resolveRelationLabels, which queries the account and IM
 * contact services for every id.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationInputInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationResultInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCOriginInfo
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel
import com.ss.android.ugc.aweme.theater.model.AITheaterContextModel

object AITheaterModelMapper {
    @JvmStatic
    fun AIGCDraft.toContextModel(): AITheaterContextModel {
        // An empty id list becomes null, so null is passed instead of an empty joined string.
        val cameoIds = cameoDraft?.cameoIds?.takeIf { it.isNotEmpty() }
        // These are user ids from the cameo infos, with nulls dropped; an empty result becomes
        // null.
        val restrictedCameoIds = this.cameoDraft?.cameoInfos
            ?.mapNotNull { cameoIt -> cameoIt.userBaseInfo?.id }
            ?.takeIf { it.isNotEmpty() }
        // Prefer the resolved cameo infos; fall back to the raw cameo ids
        val cameoCount = if (!this.cameoDraft?.cameoInfos.isNullOrEmpty()) {
            this.cameoDraft?.cameoInfos?.size ?: 0
        } else if (!cameoIds.isNullOrEmpty()) {
            cameoIds.size
        } else {
            0
        }
        // True only when the draft author's id is among those user ids; with no list it is false.
        val isMention = restrictedCameoIds?.contains(this.cameoDraft?.draftAuthorId) == true
        // Null in gives null out, so relation labels are also passed as null.
        val relationLabels = restrictedCameoIds.resolveRelationLabels()
        val promptLength = TheaterMobUtils.promptLength(this.cameoDraft?.promptText)
        // copy changes only fromDraft and leaves the draft's own entrance info as it was.
        return AITheaterContextModel(
            entranceInfo = this.aigcEntranceInfo.copy(fromDraft = true),
            inputInfo = AIGCCreationInputInfo(
                false,
                cameoIds?.let { TheaterMobUtils.joinToMobString(it) },
                restrictedCameoIds?.let { TheaterMobUtils.joinToMobString(it) },
                cameoCount,
                relationLabels?.let { TheaterMobUtils.joinToMobString(it) },
                null,
                null,
                isMention,
                promptLength,
                TheaterCreationAction.EDIT_NOW,
                0,
                false,
            ),
            resultInfo = AIGCCreationResultInfo(
                this.success,
                null,
                0L,
                this.serverTaskId
            ),
            originInfo = AIGCOriginInfo(null, null, null, null, null, null, null, null, null),
        )
    }

    @JvmStatic
    fun Aweme.toConsumptionModel(): AITheaterConsumptionModel {
        // Every field reads through safe calls, so a missing aiTheaterInfo, video or author yields
        // nulls instead of failing. The video id is the first play URL.
        return AITheaterConsumptionModel(
            cameoInfoList = this.aiTheaterInfo?.cameoInfo,
            originTaskId = this.aiTheaterInfo?.taskId,
            originVideoId = this.video?.playAddr?.urlList?.firstOrNull(),
            originVideoItemId = this.aid,
            remixVideoId = this.aiTheaterInfo?.rootItemId,
            originVideoCreatorId = this.author?.uid,
            originVideoCreatorFollowStatus = this.author?.followStatus,
            originVideoPrompt = this.aiTheaterInfo?.promptText,
            originVideoCreatorRelationList = this.aiTheaterInfo?.cameoInfo?.mapNotNull { it?.userBaseInfo?.userId }
                ?.resolveRelationLabels()?.let { TheaterMobUtils.joinToMobString(it) },
            isSingle = this.aiTheaterInfo?.isRefImage,
            isStaticReusable = this.video?.isNeedSetCookie
        )
    }

    @JvmStatic
    fun List<String>?.resolveRelationLabels(): List<String>? {
        // One label per id in input order, so labels line up with the ids: "self" for the current
        // user, "friends" for an IM friend, otherwise "". For example, the current user and a
        // stranger give ["self", ""].
        return this?.map { uid ->
            if (uid == ServiceLocator.provideService().accountService.currentUser?.uid) {
                "self"
            } else {
                // Looked up separately for each id, with no caching between ids.
                val imUser = IMContactApi.provider().contactService().getUser(uid, null, "im_chat")
                if (imUser?.relationship == FollowStatus.FRIENDS) "friends" else ""
            }
        }
    }
}
