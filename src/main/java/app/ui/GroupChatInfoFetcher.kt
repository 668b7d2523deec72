/*
 * Fills in the missing fields of a group-chat streak model from its IM conversation: member count,
 * group name, avatar list, days since the first message, message count and whether the multi-info
 * layout may show. `run` drives the steps and stops at the first failure with an error code: 100
 * when there is no streak model, 102 when the conversation is missing, 103 when there is no user
 * id. Fields set before a failure stay on the model. `fetchAvatarList` is called after
 * `memberCount` is set, because it branches on that count.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryStreakModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.service.IStoryDebugService
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData
import java.util.Collections
import kotlin.coroutines.suspendCoroutine

class GroupChatInfoFetcher : StorySocialEventPrepareTask(StickerEventKey("get_group_chat_info")) {

    override suspend fun run(payload: TaskPayload<StorySocialEventPrepareData>): TaskRunResult {
        val streakModel = payload.value.enterEditParam.storyStreakModel
            ?: return buildResult(payload.value, LoadStatus10.FAILED, 100)

        val conversation = ConversationRepository.forScene(ImSdkScene.TIKTOK_SOCIAL_IM)
            .getConversation(streakModel.conversationId)
        val groupInfoHelper = ServiceRegistry5.getGroupInfoHelper()

        // A missing conversation gives 0 members, which sends `fetchAvatarList` down the
        // per-member branch, where it then returns 102.
        streakModel.memberCount = conversation?.memberIds?.size ?: 0
        if (streakModel.groupName.isNullOrEmpty() && conversation != null) {
            val nickName = groupInfoHelper.getShortId(conversation)
            val isShortIdValid = groupInfoHelper.isValidId(conversation.conversationId)
            // A name that is already set is never overwritten. An empty name is only filled when
            // the short id is non-empty and the conversation id passes `isValidId`.
            if (nickName.isNotEmpty() && isShortIdValid) {
                streakModel.groupName = nickName
            }
        }

        // A non-null result is an error code that becomes the failure code of the whole task.
        fetchAvatarList(conversation, streakModel, groupInfoHelper)?.let {
            return buildResult(payload.value, LoadStatus10.FAILED, it)
        }

        if (streakModel.groupDays <= 0) {
            if (conversation == null) {
                return buildResult(payload.value, LoadStatus10.FAILED, 102)
            } else {
                val firstMessageTimestamp = conversation.coreInfo.firstMessageTimestamp
                // The first-message timestamp is subtracted from the current time in seconds. For
                // example, 1,000,000 − 827,200 = 172,800 seconds, which is 2 days after integer
                // division.
                streakModel.groupDays =
                    ((System.currentTimeMillis() / 1000 - firstMessageTimestamp) / 86400).toInt()
            }
        }

        if (streakModel.messageCount <= 0) {
            if (conversation == null) {
                return buildResult(payload.value, LoadStatus10.FAILED, 102)
            }

            val curUserId = ((ServiceLocator15.instance.getAccountService()) as UserSession3).curUserId?.toLongOrNull()
                ?: return buildResult(payload.value, LoadStatus10.FAILED, 103)
            // The Long count is truncated to Int. This step runs only when no positive count was
            // supplied.
            streakModel.messageCount = ImMessageRepository.getImService(ImServiceHolder.INSTANCE).countMatches(
                conversation.conversationId, intArrayOf(1, 15), longArrayOf(curUserId)
            ).toInt()
        }
        // For example, `streakLevel` 5 requires at least 10 messages and at least 5 group days.
        streakModel.canShowMultiInfo = streakModel.run {
            groupDays > 0 &&
                    messageCount > 0 &&
                    messageCount >= streakLevel * 2 &&
                    groupDays >= streakLevel
        }

        payload.value.performanceMetaData?.apply {
            // `subType` is set only when performance metadata exists. It is 2 above the configured
            // avatar maximum, otherwise 1.
            subType = if (streakModel.memberCount > GroupChatStreakConfig.groupChatStreakExpConfig.maxMemberAvatar) {
                2
            } else {
                1
            }
        }
        return buildResult(payload.value, LoadStatus10.SUCCESS, null)
    }

    suspend fun fetchAvatarList(
        conversation: Conversation3?,
        streakModel: StoryStreakModel,
        groupInfoHelper: GroupInfoHelper
    ): Int? {
        val avatarList = streakModel.avatarList
        // An avatar list that is already filled is kept as is and counts as success.
        if (!avatarList.isNullOrEmpty()) {
            return null
        }

        if (conversation == null) {
            return 102
        }

        val currentUser = ((ServiceLocator15.instance.getAccountService()) as UserSession3).currentUser
        // Avatar fallback order is the 300 size, then the medium size, then an empty `UrlModel`.
        val imageModel = currentUser?.avatar300
            ?: currentUser?.avatarMedium
            ?: UrlModel()

        // Large groups show the current user's avatar next to the group avatar instead of every member.
        if (streakModel.memberCount > 10) {
            val service = pluggableSpi(IStoryDebugService::class.java)
            if (service != null && service.useMockAvatars()) {
                streakModel.avatarList = ListUtils16.asList(UrlModel(), UrlModel())
                return null
            }
            val displayId = ConversationRepository.forScene(ImSdkScene.TIKTOK_SOCIAL_IM)
                .getConversation(conversation.conversationId)?.let {
                    groupInfoHelper.getDisplayId(it)
                }
            val imageModel2 = UrlModel().apply {
                // If the conversation lookup fails, `displayId` is null and the list holds a
                // single null entry.
                urlList = Collections.singletonList(displayId)
            }
            streakModel.avatarList = ListUtils16.asList(imageModel, imageModel2)
            return null
        }

        val mentionRepository = ServiceRegistry5.getMemberRepository()
        // Suspends until `ContactFetchCallback` resumes the continuation with the loaded contacts.
        val picked = suspendCoroutine<List<BaseContact>> { continuation ->
            val observer = ContactFetchCallback(continuation)
            mentionRepository.loadAllContacts(conversation.conversationId, observer)
        }

        val streakAvatarList = mutableListOf<UrlModel>()
        val service2 = pluggableSpi(IStoryDebugService::class.java)
        if (service2 != null && service2.useMockAvatars()) {
            // Mock mode adds one empty placeholder per contact and skips the current user's
            // avatar.
            repeat(picked.size) {
                streakAvatarList.add(UrlModel())
            }
            streakModel.avatarList = streakAvatarList
            return null
        }
        // The current user's avatar comes first. Other members follow in load order; the user's
        // own entry and contacts without a display avatar are skipped. For example, 4 contacts
        // including the user, all with avatars, give 4 entries.
        streakAvatarList.add(imageModel)
        picked.forEach { contact ->
            if (contact.uid != ((ServiceLocator15.instance.getAccountService()) as UserSession3).curUserId.orEmpty()) {
                contact.getDisplayAvatar()?.let {
                    streakAvatarList.add(it)
                }
            }
        }
        streakModel.avatarList = streakAvatarList
        return null
    }
}
